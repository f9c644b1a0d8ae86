package com.melrivel.piano.entity;

public class ApiConfig {
    /**
     * baseUrl ends with a slash and the paths below start without one, so joining them gives a
     * single separator. The system property piano.baseUrl can point it at another server (e.g. the
     * backend stand-in on 127.0.0.1).
     */
    public static final String baseUrl = System.getProperty("piano.baseUrl", "http://203.0.113.10/m/");
    public static final String register = "api/doRegister";
    public static final String login = "api/dologin";
    public static final String modifyPw = "api/updatePsw";
    public static final String modifyVip = "api/updateVip";
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";
    public static final String delAccount = "api/delAccount";
    public static final String queryConfigByKey = "api/queryConfigByKey";
}

/*
 * Holds a server reply: a numeric code, a message and a string-to-string map in obj. The constants
 * name three code values, 0, 1 and 200, for comparing against getCode().
 */
package com.melrivel.piano.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    private int code;
    private String msg;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}

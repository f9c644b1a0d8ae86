/*
 * Configures the app-wide RxHttp client at startup: an OkHttp client with a file-backed cookie
 * store and 10-second connect, read and write timeouts, debug logging, and a disk cache that
 * serves cached data when a request fails.
 */
package com.melrivel.piano.tools;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInit {

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .build();

    public static void initNetwork(Application application) {

        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir));

        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        RxHttp.init(builder.build());

        RxHttp.setDebug(true, true);

        // 设置默认磁盘缓存,并设置默认缓存模式为：请求失败读缓存
        RxHttpPlugins.setCache(
                new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The "time" parameter is left out of cache keys, so requests that differ only in it share
        // one cached response.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}

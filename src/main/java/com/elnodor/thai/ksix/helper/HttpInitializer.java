/*
 * Sets up RxHttp once per process with an OkHttp client. The client keeps cookies in a file under
 * the external cache directory and has 10-second connect, read and write timeouts. It then turns
 * on debug logging and a disk cache. The cache is read only when the network request fails.
 */
package com.elnodor.thai.ksix.helper;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {

        File cookies = new File(app.getExternalCacheDir(), "RxHttpCookie");
        File httpCache = new File(app.getExternalCacheDir(), "RxHttpCache");
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                //设置cookiejar
                        cookieJar(new CookieStore(cookies)).
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(10, TimeUnit.SECONDS).
                writeTimeout(10, TimeUnit.SECONDS).
                build();
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);
        // The limit is 100000. In REQUEST_NETWORK_FAILED_READ_CACHE mode, every request goes to
        // the network first and falls back to a cached response only on failure.
        RxHttpPlugins.setCache(httpCache, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaves the "time" parameter out of cache keys, so requests that differ only in it share
        // one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");

    }

}

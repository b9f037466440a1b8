package com.elnodor.thai.ksix.helper;

import android.app.Application;

import i.f.i.o;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {

        // Cookies and the HTTP cache live under the external cache directory.
        File cookies = new File(app.getExternalCacheDir(), "RxHttpCookie");
        File httpCache = new File(app.getExternalCacheDir(), "RxHttpCache");
        // Connect, read and write each time out after 10 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                //设置cookiejar
                        cookieJar(new i.f.e.a(cookies)).
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(10, TimeUnit.SECONDS).
                writeTimeout(10, TimeUnit.SECONDS).
                build();
        o.m(okHttpClient);
        o.p(true, true);
        i.e_2.h(httpCache, 100000L, i.f.b.b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        i.e_2.j("time");

    }

}

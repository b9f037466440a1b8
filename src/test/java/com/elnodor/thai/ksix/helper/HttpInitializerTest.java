package com.elnodor.thai.ksix.helper;

import static org.junit.Assert.*;

import com.elnodor.thai.ksix.base.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpInitializerTest {

    @Test
    public void backendRequestsKeepTheServersCookies() throws Exception {
        List<String> cookies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            cookies.add(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            ex.getResponseHeaders().add("Set-Cookie", "sid=42");
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes());
            ex.close();
        });
        server.start();
        String old = AppConfig.baseUrl;
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            i.f.i.o.n("api/a").b(Map.class).blockingFirst();
            i.f.i.o.n("api/b").b(Map.class).blockingFirst();
        } finally {
            server.stop(0);
            AppConfig.baseUrl = old;
        }
        assertEquals(Arrays.asList("null", "sid=42"), cookies);
    }
}

/*
 * Checks that RxHttp, set up as the app sets it up, stores cookies from backend responses and
 * sends them on later requests. A local HttpServer records each request's Cookie header and always
 * answers with Set-Cookie sid=42. AppConfig.baseUrl points at that server during the test and is
 * restored in finally, even if a request fails.
 */
package com.elnodor.thai.ksix.helper;

import static com.elnodor.thai.ksix.TestSupport.serve;
import static com.elnodor.thai.ksix.TestSupport.reply;
import static com.elnodor.thai.ksix.TestSupport.address;
import static org.junit.Assert.*;

import com.elnodor.thai.ksix.base.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class HttpInitializerTest {

    @Test
    public void backendRequestsKeepTheServersCookies() throws Exception {
        List<String> cookies = new CopyOnWriteArrayList<>();
        HttpServer server = serve("/", ex -> {
            // String.valueOf turns a missing header into the text null, which is what the first
            // expected entry relies on.
            cookies.add(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            ex.getResponseHeaders().add("Set-Cookie", "sid=42");
            reply(ex, 200, "{}");
        });
        String old = AppConfig.baseUrl;
        AppConfig.baseUrl = address(server);
        try {
            RxHttp.postForm("api/a").asClass(Map.class).blockingFirst();
            RxHttp.postForm("api/b").asClass(Map.class).blockingFirst();
        } finally {
            server.stop(0);
            AppConfig.baseUrl = old;
        }
        // The first request carried no cookie. The second carried the one set by the first
        // response.
        assertEquals(Arrays.asList("null", "sid=42"), cookies);
    }
}

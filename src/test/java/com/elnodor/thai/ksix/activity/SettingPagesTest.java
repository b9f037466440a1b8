/*
 * Tests PrivacyActivity and FeedbackActivity against a local HTTP server from TestSupport, or
 * against an address with no server behind it. PrivacyActivity loads the page URL the backend
 * returns, placed under baseUrl plus "m/", and falls back to a bundled asset when the request
 * fails. FeedbackActivity refuses empty input, keeps the text when sending fails, and posts it
 * form-encoded. AppConfig.baseUrl is static. The feedback test changes it between two sends from
 * one activity, so the address is read on each request.
 */
package com.elnodor.thai.ksix.activity;

import static com.elnodor.thai.ksix.TestSupport.serve;
import static com.elnodor.thai.ksix.TestSupport.reply;
import static com.elnodor.thai.ksix.TestSupport.address;
import static com.elnodor.thai.ksix.TestSupport.noServer;
import static com.elnodor.thai.ksix.TestSupport.until;
import static com.elnodor.thai.ksix.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.elnodor.thai.ksix.base.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @Test
    public void backendPageWhenItAnswersBundledPageOtherwise() throws Exception {
        HttpServer server = serve("/api/getPolicyInfo",
                exchange -> reply(exchange, 200, "{\"code\":200,\"obj\":{\"pageUrl\":\"privacy-1.html\"}}"));
        AppConfig.baseUrl = address(server);
        try {
            assertEquals(AppConfig.baseUrl + "m/privacy-1.html", loadedPage(0));
        } finally {
            server.stop(0);
        }
        // With no server, type 1 falls back to the bundled user agreement, and the loading dialog
        // must be closed again.
        AppConfig.baseUrl = noServer();
        assertEquals("file:///android_asset/user_agreement.html", loadedPage(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * type picks which page is shown. The test waits until the WebView has loaded some URL,
     * because the backend answer arrives off the main thread.
     */
    private static String loadedPage(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        until(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void feedbackRefusesEmptyInputKeepsTextWhenUnsentAndSendsIt() throws Exception {
        AppConfig.baseUrl = noServer();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = feedback.findViewById(R.id.et_feedback);
        // Submitting empty input toasts and sends nothing.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", toastText());
        input.setText("播放很流畅");
        feedback.findViewById(R.id.btn_submit).performClick();
        // With no server the send fails. The page stays open and keeps the text so it can be sent
        // again.
        until(() -> toastText().startsWith("反馈提交失败"));
        assertFalse(feedback.isFinishing());
        assertEquals("播放很流畅", input.getText().toString());

        AtomicReference<String> received = new AtomicReference<>();
        // Records the raw request body. An AtomicReference is used because the handler runs on the
        // server's thread, not the test thread.
        HttpServer server = serve("/api/feedback", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, 200, "{\"code\":200}");
        });
        AppConfig.baseUrl = address(server);
        try {
            // The same activity is reused, so the retry sends the kept text, and the page finishes
            // once the server answers code 200.
            feedback.findViewById(R.id.btn_submit).performClick();
            until(feedback::isFinishing);
        } finally {
            server.stop(0);
        }
        assertEquals("感谢您的反馈", toastText());
        // After URL decoding, the body is content, the package name under umengid, and the channel
        // string resource.
        assertEquals("content=播放很流畅&umengid=voice.processor.qfour&channelId=" + feedback.getString(R.string.channel),
                URLDecoder.decode(received.get(), StandardCharsets.UTF_8));
    }
}

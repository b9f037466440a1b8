/*
 * Covers the start sequence. StartActivity shows a privacy dialog until the user agrees and then
 * starts LauncherActivity. LauncherActivity asks the backend for ad settings by package and then
 * starts MainActivity. Backend replies come from a local HTTP server. AppConfig.baseUrl and
 * AdConfig.adClosed are static, so each launcher test sets them before building the activity.
 * StartingAdSdk replaces the ad SDK's init and manager with a Robolectric shadow, so whether a
 * splash ad was requested can be counted.
 */
package com.elnodor.thai.ksix.activity;

import static com.elnodor.thai.ksix.TestSupport.serve;
import static com.elnodor.thai.ksix.TestSupport.reply;
import static com.elnodor.thai.ksix.TestSupport.address;
import static com.elnodor.thai.ksix.TestSupport.noServer;
import static com.elnodor.thai.ksix.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.thai.ksix.MainActivity;
import com.elnodor.thai.ksix.ad.AdConfig;
import com.elnodor.thai.ksix.base.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void privacyDialogOnFirstRunOnly() {
        StartActivity refused = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Disagreeing finishes the activity without starting any other screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        StartActivity agreed = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agreeing closes the dialog and starts LauncherActivity.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(agreed).getNextStartedActivity().getComponent().getClassName());

        // reset clears Robolectric's record of the latest dialog, so the null check below proves
        // that the third start showed no dialog once agreement had been given.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherAppliesTheBackendConfigThenOpensMain() throws Exception {
        // A one-slot array lets the handler lambda, running on the server thread, hand the request
        // body back to the test.
        String[] asked = new String[1];
        HttpServer server = serve("/api/queryAdIdByPackage", exchange -> {
            asked[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The reply carries status 1, a splash id, a value under the channel key, closeAd 0
            // and a record number that the launcher puts on screen.
            reply(exchange, 200, "{\"code\":200,\"status\":1,\"splashCodeId\":\"887\",\"xiaomi\":\"2.8\",\"closeAd\":0,"
                    + "\"recordNumber\":\"京ICP备00000001号\"}");
        });
        AppConfig.baseUrl = address(server);
        AdConfig.adClosed = false;
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent main = waitForNextScreen(launcher);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // The package name sent to the backend carries the channel suffix.
            assertTrue(asked[0].contains("packageName=voice.processor.qfour.xiaomi"));
            assertEquals("京ICP备00000001号", ((TextView) launcher.findViewById(R.id.tvRecordNumber)).getText().toString());
            assertTrue("the channel's \"2.8\" closes the ads", AdConfig.adClosed);
            assertTrue("so the ad SDK is not started", ShadowLog.getLogsForTag("广告TAG").isEmpty());
        } finally {
            server.stop(0);
        }
    }

    /** An ad SDK that starts, and counts the splash ads asked of it (none comes). */
    @Implements(TTAdSdk.class)
    public static class StartingAdSdk {
        /**
         * Static so that each test can reset it before a run. It rises once for each
         * createAdNative call.
         */
        static int splashLoads;

        @Implementation
        protected static void init(Context context, TTAdConfig config, TTAdSdk.Callback callback) {
            // init reports success at once, so the launcher goes on to its ad loading path without
            // a real SDK.
            callback.success();
        }

        @Implementation
        protected static TTAdManager getAdManager() {
            return new TTAdManager() {
                @Override
                public TTAdNative createAdNative(Context context) {
                    splashLoads++;
                    return super.createAdNative(context);
                }
            };
        }
    }

    /**
     * instrumentedPackages lets Robolectric instrument the SDK's package, so the StartingAdSdk
     * shadow can take its place.
     */
    @Test
    @Config(shadows = StartingAdSdk.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void launcherLoadsTheSplashAdOnlyWhenTheBackendShowsIt() throws Exception {
        // show is 1 and then 0, and the count must equal it: one splash request when
        // isShowSplashAd is 1, none when it is 0.
        for (int show : new int[]{1, 0}) {
            // A new server is started on each pass and stopped in the finally block, so a failed
            // pass does not leave it running.
            HttpServer server = serve("/api/queryAdIdByPackage", exchange -> reply(exchange, 200,
                    "{\"code\":200,\"status\":1,\"splashCodeId\":\"887\",\"isShowSplashAd\":" + show + "}"));
            AppConfig.baseUrl = address(server);
            AdConfig.adClosed = false;
            StartingAdSdk.splashLoads = 0;
            try {
                waitForNextScreen(Robolectric.buildActivity(LauncherActivity.class).setup().get());
                assertEquals(show, StartingAdSdk.splashLoads);
            } finally {
                server.stop(0);
            }
        }
    }

    @Test
    public void launcherOpensMainWithoutBackend() throws Exception {
        // The launcher still reaches MainActivity when the backend cannot be reached.
        AppConfig.baseUrl = noServer();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), waitForNextScreen(launcher).getComponent().getClassName());
    }

    private static Intent waitForNextScreen(LauncherActivity launcher) throws InterruptedException {
        // peek waits without taking the intent off the queue. getNextStartedActivity then takes
        // and returns it.
        until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return shadowOf(launcher).getNextStartedActivity();
    }
}

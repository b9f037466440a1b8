// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): no ad service here.
// init answers fail at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, Callback callback) {
        callback.fail(-1, "no ad service on this machine");
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

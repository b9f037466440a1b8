// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): no ad service here.
// Every splash load answers onSplashLoadFail: no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return (slot, listener, timeout) -> listener.onSplashLoadFail(new CSJAdError(-1, "no ad on this machine"));
    }
}

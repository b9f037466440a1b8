/*
 * Starts the ad SDK with the app id from AdConfig. It also keeps the user's personalised-ads
 * choice in a private SharedPreferences file named "ad".
 */
package com.elnodor.thai.ksix.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnodor.thai.ksix.App;

public class AdManager {

    private static final String KEY_PERSONAL_RECOMMEND = "personal_recommend";

    public static void init(TTAdSdk.Callback callback) {
        // The app id is read at call time, so this must run after AdConfig.setAdAppId.
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder().appId(AdConfig.getAdAppId()).build(), callback);
    }

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Personalised ads, on until the user turns them off in the settings tab.
     */
    public static boolean isPersonalRecommendEnabled() {
        return preferences().getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommendEnabled(boolean enabled) {
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        preferences().edit().putBoolean(KEY_PERSONAL_RECOMMEND, enabled).apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }
}

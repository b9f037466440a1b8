/*
 * Holds the ad settings as static fields that last for the whole process, written when the
 * backend's answer is read and read wherever ads are set up. The public flags are set directly,
 * while the code ids sit behind setters. The strings start empty, so a reader that runs before the
 * answer is applied gets an empty string rather than null.
 */
package com.elnodor.thai.ksix.ad;

/**
 * The ad settings the backend sends at start (LauncherActivity).
 */
public class AdConfig {

    public static boolean adClosed;
    public static int adMode;
    public static boolean splashAdDisabled;
    public static boolean videoAdDisabled;
    public static String umengAppKey = "";
    public static String recordNumber = "";

    /**
     * AdManager.init hands this id to the ad SDK, so it must be set before that call.
     */
    private static String adAppId = "";
    private static String splashCodeId = "";
    private static String videoCodeId = "";
    private static String dialogCodeId = "";
    private static String bannerCodeId = "";
    private static String feedCodeId = "";
    private static String bannerCodeId600x150 = "";
    private static String splashCodeIdOther = "";

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String adAppId) {
        AdConfig.adAppId = adAppId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        AdConfig.dialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        AdConfig.feedCodeId = feedCodeId;
    }

    public static void setBannerCodeId600x150(String bannerCodeId600x150) {
        AdConfig.bannerCodeId600x150 = bannerCodeId600x150;
    }

    public static void setSplashCodeIdOther(String splashCodeIdOther) {
        AdConfig.splashCodeIdOther = splashCodeIdOther;
    }
}

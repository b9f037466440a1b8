/*
 * Carries the ad settings answer as private fields that Gson fills by reflection. There is a
 * getter for each field and no setters, so a parsed instance is only read. Keys missing from the
 * answer leave int fields at 0 and strings null.
 */
package com.elnodor.thai.ksix.entity;

/**
 * The backend's answer to api/queryAdIdByPackage, read by Gson.
 */
public final class AdConfigModel {

    /**
     * With Gson's default naming the field names are the JSON keys, underscores included as in
     * bannerCodeId_600x150, so renaming a field stops it from being filled.
     */
    private int code;
    private int status;
    /**
     * These eight strings match, in order, the eight setters of AdConfig.
     */
    private String adAppId;
    private String splashCodeId;
    private String videoCodeId;
    private String dialogCodeId;
    private String bannerCodeId;
    private String feedCodeId;
    private String bannerCodeId_600x150;
    private String splashCodeId_other;
    /**
     * Eight further string keys follow, filled the same way as the code ids above.
     */
    private String xiaomi;
    private String oppo;
    private String vivo;
    private String three;
    private String huawei;
    private String tencent;
    private String honor;
    private String baidu;
    /**
     * These four are ints, so Gson reads them only from JSON numbers or numeric strings.
     */
    private int closeAd;
    private int vacation;
    private int adMode;
    private int isShowSplashAd;
    private int isShowVideoAd;
    private String umengId;
    private String recordNumber;

    public final int getCode() {
        return code;
    }

    public final int getStatus() {
        return status;
    }

    public final String getAdAppId() {
        return adAppId;
    }

    public final String getSplashCodeId() {
        return splashCodeId;
    }

    public final String getVideoCodeId() {
        return videoCodeId;
    }

    public final String getDialogCodeId() {
        return dialogCodeId;
    }

    public final String getBannerCodeId() {
        return bannerCodeId;
    }

    public final String getFeedCodeId() {
        return feedCodeId;
    }

    public final String getBannerCodeId_600x150() {
        return bannerCodeId_600x150;
    }

    public final String getSplashCodeId_other() {
        return splashCodeId_other;
    }

    public final String getXiaomi() {
        return xiaomi;
    }

    public final String getOppo() {
        return oppo;
    }

    public final String getVivo() {
        return vivo;
    }

    public final String getThree() {
        return three;
    }

    public final String getHuawei() {
        return huawei;
    }

    public final String getTencent() {
        return tencent;
    }

    public final String getHonor() {
        return honor;
    }

    public final String getBaidu() {
        return baidu;
    }

    public final int getCloseAd() {
        return closeAd;
    }

    public final int getVacation() {
        return vacation;
    }

    public final int getAdMode() {
        return adMode;
    }

    public final int getIsShowSplashAd() {
        return isShowSplashAd;
    }

    public final int getIsShowVideoAd() {
        return isShowVideoAd;
    }

    public final String getUmengId() {
        return umengId;
    }

    public final String getRecordNumber() {
        return recordNumber;
    }
}

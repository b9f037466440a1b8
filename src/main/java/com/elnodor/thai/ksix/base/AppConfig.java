package com.elnodor.thai.ksix.base;

/**
 * App-wide settings.
 */
public class AppConfig {

    /**
     * The app's backend (api/queryAdIdByPackage, api/getPolicyInfo, m/&lt;page&gt;, api/feedback): this machine.
     */
    public static String baseUrl = "http://127.0.0.1:8080/";

    /** The picture-translation service (api/translatePicture): this machine. */
    public static String translateUrl = "http://127.0.0.1:8080/";

    public static boolean statusFlag;

    private static String status = "0";

    public static String getStatus() {
        return status;
    }
}

/*
 * Reads the screen size in pixels and converts it to dp for sizing express ads.
 */
package com.elnodor.thai.ksix.ad;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Express ads are sized in dp.
     */
    public static float getExpressWidth(Context context) {
        // Pixels divided by density give dp: 1080 px at density 3.0 is 360 dp.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int screenHeight) {
        return screenHeight / context.getResources().getDisplayMetrics().density;
    }
}

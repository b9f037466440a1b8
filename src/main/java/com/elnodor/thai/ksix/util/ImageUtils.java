package com.elnodor.thai.ksix.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class ImageUtils {

    /**
     * The spliced strip on a white background, so places no picture covers are not left
     * transparent (black once saved as JPEG).
     */
    public static Bitmap merge(Bitmap strip) {
        Bitmap bitmap = Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(strip, 0, 0, null);
        return bitmap;
    }
}

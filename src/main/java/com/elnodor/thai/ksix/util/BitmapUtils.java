/*
 * Static helpers: base64 text becomes bytes and then a Bitmap, and saving is handed to
 * ImageSaver.savePng, whose result is returned unchanged.
 */
package com.elnodor.thai.ksix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.elnodor.thai.ksix.helper.ImageSaver;

public class BitmapUtils {

    /** A picture sent as base64 text; invalid base64 throws IllegalArgumentException. */
    public static Bitmap decodeBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Bytes that are not an image give null, not an exception.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        return ImageSaver.savePng(context, bitmap);
    }
}

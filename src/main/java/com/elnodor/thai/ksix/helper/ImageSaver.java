/*
 * Turns bitmaps and views into image files. overlay stretches one bitmap over another. captureView
 * renders a view into a bitmap. saveBitmap writes a bitmap to disk and registers it with the media
 * scanner. The jpg and png helpers add a timestamped "IMG_" name and quality 100, and they default
 * the directory to the app's image path.
 */
package com.elnodor.thai.ksix.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.elnodor.thai.ksix.App;
import com.melrivel.pickmedialib.utils.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {

    /**
     * Returns null without a bottom layer and returns the bottom layer unchanged without a top
     * layer. Otherwise the top is stretched to exactly the bottom's size, ignoring aspect ratio,
     * and drawn over it on a new ARGB_8888 bitmap. For example, a 540x960 top over a 1080x1920
     * bottom gets scale 2.0 on both axes.
     */
    public static Bitmap overlay(Bitmap bottomLayer, Bitmap topLayer) {
        if (bottomLayer == null) return null;
        if (topLayer == null) return bottomLayer;
        int bottomWidth = bottomLayer.getWidth();
        int bottomHeight = bottomLayer.getHeight();
        int topLayerWidth = topLayer.getWidth();
        int topLayerHeight = topLayer.getHeight();
        Matrix matrix = new Matrix();
        // Adding a float makes this float division. Integer division would truncate, so 1080/720
        // would give 1 instead of 1.5.
        float scaleX = bottomWidth / (topLayerWidth + 0.00f);
        float scaleY = bottomHeight / (topLayerHeight + 0.00f);
        matrix.postScale(scaleX, scaleY);
        topLayer = Bitmap.createBitmap(topLayer, 0, 0, topLayer.getWidth(), topLayer.getHeight(), matrix, true);
        Bitmap bitmap = Bitmap.createBitmap(bottomWidth, bottomHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        //在画布上绘制下方图片
        cv.drawBitmap(bottomLayer, 0, 0, null);
        //在画布上绘制上方的图片
        cv.drawBitmap(topLayer, 0, 0, null);
        //保存图层属性
        cv.save();
        cv.restore();
        return bitmap;
    }

    public static String jpgFileName() {
        // Produces a name like IMG_<yyyyMMdd_HHmmss>_<five digits>.jpg.
        return "IMG_" + FormatUtils.timestampFileName() + ".jpg";
    }

    public static String pngFileName() {
        return "IMG_" + FormatUtils.timestampFileName() + ".png";
    }

    /**
     * The view must already be laid out: a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        Bitmap cache = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cache);
        view.draw(canvas);
        return cache;
    }

    /**
     * Compresses into parent/fileName at the given quality, then asks MediaUtils to scan the
     * absolute path and returns that path. PNG is lossless, so Bitmap.compress ignores quality for
     * it.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format,
                                    String parent, String fileName, int quality) {
        File file = new File(parent, fileName);

        // An existing file with the same name is overwritten. Write errors are printed, not
        // thrown.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String absolutePath = file.getAbsolutePath();
        MediaUtils.scanFile(context, absolutePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + absolutePath);
        return absolutePath;
    }

    /**
     * Writes to the app's image directory at quality 100.
     */
    public static String saveJpeg(Context context, Bitmap bitmap) {
        return saveJpeg(context, bitmap, App.getContext().getImagePath());
    }

    public static String saveJpeg(Context context, Bitmap bitmap, String parent) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, parent,
                jpgFileName(), 100);
    }

    /**
     * Writes to the app's image directory. Quality 100 has no effect for PNG.
     */
    public static String savePng(Context context, Bitmap bitmap) {
        return savePng(context, bitmap, App.getContext().getImagePath());
    }

    public static String savePng(Context context, Bitmap bitmap, String parent) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG, parent,
                pngFileName(), 100);
    }

}

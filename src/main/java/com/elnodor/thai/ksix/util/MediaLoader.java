/*
 * Every loader call starts its own thread and queries one media-store table, with all columns and
 * the newest rows first. It turns each row into a MediaModel, then posts the finished list to the
 * callback through the activity's UI thread. The three public methods differ only in the table URI
 * and the media type tag stored in each model. text and number read columns a table lacks as empty
 * text or 0, so one mapping serves pictures, videos and audio.
 */
package com.elnodor.thai.ksix.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elnodor.thai.ksix.entity.PickerMediaParameter;
import com.elnodor.thai.ksix.helper.FormatUtils;
import com.melrivel.pickmedialib.model.MediaModel;

import java.util.ArrayList;

/**
 * Reads the device's pictures, videos or audio from the media store, newest first, off the main
 * thread, and hands the list back on it.
 */
public class MediaLoader {

    public static void loadImages(Activity activity, MediaCallback callback) {
        load(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PickerMediaParameter.TYPE_PICTURE, callback);
    }

    public static void loadVideos(Activity activity, MediaCallback callback) {
        load(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PickerMediaParameter.TYPE_VIDEO, callback);
    }

    public static void loadAudios(Activity activity, MediaCallback callback) {
        load(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PickerMediaParameter.TYPE_AUDIO, callback);
    }

    private static void load(Activity activity, Uri uri, int mediaType, MediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor skips the loop, so the callback still runs, with an empty list.
                while (cursor != null && cursor.moveToNext()) {
                    MediaModel model = new MediaModel();
                    model.setPath(text(cursor, MediaStore.MediaColumns.DATA));
                    model.setName(text(cursor, MediaStore.MediaColumns.DISPLAY_NAME));
                    model.setFileSize(number(cursor, MediaStore.MediaColumns.SIZE));
                    model.setSizeText(FormatUtils.formatFileSize(model.getFileSize()));
                    model.setWidth((int) number(cursor, MediaStore.MediaColumns.WIDTH));
                    model.setHeight((int) number(cursor, MediaStore.MediaColumns.HEIGHT));
                    model.setDuration(number(cursor, MediaStore.MediaColumns.DURATION));
                    // A duration of 0, as for rows without the column, leaves durationText unset.
                    if (model.getDuration() > 0) {
                        model.setDurationText(FormatUtils.formatDuration(model.getDuration()));
                    }
                    // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds, so
                    // 1600000000 becomes 1600000000000.
                    model.setDateAdded(number(cursor, MediaStore.MediaColumns.DATE_ADDED) * 1000);
                    model.setMediaType(mediaType);
                    list.add(model);
                }
            }
            // Runs after the cursor is closed, when this thread no longer touches the list.
            activity.runOnUiThread(() -> callback.onLoaded(list));
        }).start();
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column (index -1) or a null cell yields empty text rather than null.
        return index < 0 || cursor.isNull(index) ? "" : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    public interface MediaCallback {
        void onLoaded(ArrayList<MediaModel> list);
    }
}

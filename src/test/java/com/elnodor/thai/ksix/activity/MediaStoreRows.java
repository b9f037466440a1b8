/*
 * Serves media-store queries from a static list of rows. install clears the list and registers the
 * provider under the authority media, add appends one row per item, and query returns the rows
 * whose kind matches the URI. The other operations change nothing.
 */
package com.elnodor.thai.ksix.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The media store for tests (authority "media"): answers a query of content://media/external/KIND/media
 * with the rows added for KIND ("images", "video", "audio").
 */
public class MediaStoreRows extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "title", "album", "artist", "_display_name",
            "mime_type", "_data", "duration", "_size", "date_added", "width", "height"};
    /**
     * Each row holds its kind first, then one value per entry of COLUMNS in the same order; the
     * list is static, so it outlives any provider instance and is shared by every test.
     */
    private static final List<Object[]> rows = new ArrayList<>();

    static void install() {
        rows.clear();
        Robolectric.buildContentProvider(MediaStoreRows.class).create("media");
    }

    static void add(String kind, String name, long size, long duration) {
        // _id is the count of rows so far plus one, across all kinds, so the first two rows added
        // get 1 and 2; date_added, width and height are always 0.
        rows.add(new Object[]{kind, rows.size() + 1, name, null, null, name, "", "/sdcard/" + name,
                duration, size, 0, 0, 0});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) {
            if (row[0].equals(uri.getPathSegments().get(1))) {
                Object[] values = new Object[COLUMNS.length];
                // Skips the kind at index 0 and copies the twelve column values.
                System.arraycopy(row, 1, values, 0, values.length);
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

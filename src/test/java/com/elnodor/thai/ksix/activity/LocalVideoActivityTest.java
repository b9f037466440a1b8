/*
 * Feeds LocalVideoActivity two video rows through the test media store. It checks that only the
 * non-empty row is listed, with its size and duration formatted, and that tapping it starts
 * SimplePlayer with that row's title and path. It also checks that the viewing is recorded in the
 * LitePal table localvideoinfo.
 */
package com.elnodor.thai.ksix.activity;

import static com.elnodor.thai.ksix.TestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {

    @Test
    public void listsVideosWithSizeAndDurationAndPlaysOne() throws Exception {
        // install also clears rows left by earlier tests; the zero-byte broken row is expected to
        // be left out of the list.
        MediaStoreRows.install();
        MediaStoreRows.add("video", "holiday", 1536, 65000);
        MediaStoreRows.add("video", "broken", 0, 1000);
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        assertEquals("holiday", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // 1536 bytes is 1536/1024 = 1.5 KB, shown with two decimals; 65000 ms is 65 s, shown as
        // 01:05.
        assertEquals("1.50KB", ((TextView) list.getChildAt(0).findViewById(R.id.size)).getText().toString());
        assertEquals("01:05", ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString());

        Intent started = VideoAndMoreScreensTest.tap(activity, list, 0);
        assertEquals(SimplePlayer.class.getName(), started.getComponent().getClassName());
        assertEquals("holiday", started.getStringExtra("title"));
        // The path comes from the store's _data column, which MediaStoreRows fills with /sdcard/
        // plus the name.
        assertEquals("/sdcard/holiday", started.getStringExtra("rawId"));
        try (Cursor saved = LitePal.getDatabase().rawQuery("SELECT name, dateLong FROM localvideoinfo", null)) {
            saved.moveToFirst();
            assertEquals("holiday", saved.getString(0));
            // The recorded dateLong must lie within 60000 ms of the current time.
            assertEquals(System.currentTimeMillis(), saved.getLong(1), 60000);
        }
    }
}

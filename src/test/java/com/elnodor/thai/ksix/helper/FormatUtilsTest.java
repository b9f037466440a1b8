/*
 * Checks three groups of FormatUtils helpers: size, duration and name formatting, file helpers
 * working in a temporary folder, and queryLocalVideos. For the last, a content provider is
 * registered under the authority media. The provider Videos ignores its query arguments and always
 * returns the same two rows. The third test therefore shows which rows the query keeps and how the
 * columns map onto LocalVideoInfo.
 */
package com.elnodor.thai.ksix.helper;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.elnodor.thai.ksix.entity.LocalVideoInfo;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatsSizesDurationsAndNames() {
        assertEquals("0B", FormatUtils.formatFileSize(0));
        // Sizes below 1024 keep two decimals with a B suffix; only 0 gives plain 0B. 1536 / 1024 =
        // 1.5, shown as 1.50KB.
        assertEquals("500.00B", FormatUtils.formatFileSize(500));
        assertEquals("1.50KB", FormatUtils.formatFileSize(1536));
        assertEquals("2.00MB", FormatUtils.formatFileSize(2L << 20));
        assertEquals("3.00GB", FormatUtils.formatFileSize(3L << 30));
        // A zero duration gives null rather than 00:00. Below an hour the form is mm:ss, above it
        // HH:mm:ss, so 3725000 ms = 1 h 2 min 5 s gives 01:02:05.
        assertNull(FormatUtils.formatDuration(0));
        assertEquals("00:05", FormatUtils.formatDuration(5000));
        assertEquals("01:05", FormatUtils.formatDuration(65000));
        assertEquals("01:02:05", FormatUtils.formatDuration(3725000));
        // With an empty prefix the name is eight digits, an underscore and five digits, the first
        // of which is not zero.
        assertTrue(FormatUtils.timestampName("").matches("\\d{8}_[1-9]\\d{4}"));
    }

    @Test
    public void copiesCreatesAndDeletesFiles() throws Exception {
        String dir = tmp.getRoot() + "/a/b";
        assertTrue(FormatUtils.makeDirs(dir));
        // A second call on folders that now exist returns false.
        assertFalse(FormatUtils.makeDirs(dir));
        File from = new File(dir, "x.txt");
        File to = new File(dir, "y.txt");
        // Copying from a file that doesn't exist yet returns false rather than throwing.
        assertFalse(FormatUtils.copyFile(from.getPath(), to.getPath()));
        Files.write(from.toPath(), "hello".getBytes());
        assertTrue(FormatUtils.copyFile(from.getPath(), to.getPath()));
        assertEquals("hello", new String(Files.readAllBytes(to.toPath())));
        assertTrue(to.setLastModified(1700000000000L));
        // The time is expected as yyyy-MM-dd HH:mm:ss in the JVM's default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1700000000000L),
                FormatUtils.formatLastModified(to.getPath()));
        // x.txt held five bytes, yet createFile on its path gives a File of length 0.
        assertEquals(0, FormatUtils.createFile(from.getPath()).length());
        assertTrue(FormatUtils.deleteFile(from.getPath()));
        assertFalse(from.exists());
        // Deleting a file that is already gone returns true, and so does an empty path.
        assertTrue(FormatUtils.deleteFile(from.getPath()));
        assertTrue(FormatUtils.deleteFile(""));
    }

    @Test
    public void queryLocalVideosLeavesOutEmptyFiles() {
        // media is the MediaStore authority, so queryLocalVideos reaches Videos below instead of
        // the real media store.
        Robolectric.buildContentProvider(Videos.class).create("media");
        List<LocalVideoInfo> videos = FormatUtils.queryLocalVideos();
        // Row a has _size 0 and is left out. The only survivor is b: its title becomes the name,
        // _data the url, and its _size and duration are copied as they are.
        assertEquals(1, videos.size());
        LocalVideoInfo v = videos.get(0);
        assertEquals("b", v.getName());
        assertEquals("/v/b.mp4", v.getUrl());
        assertEquals(10, v.getSize());
        assertEquals(3000, v.getDuration());
    }

    public static class Videos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "title", "album", "artist",
                    "_display_name", "mime_type", "_data", "duration", "_size"});
            // This zero-size row is the one the query must skip.
            c.addRow(new Object[]{1, "a", "", "", "a.mp4", "video/mp4", "/v/a.mp4", 1000, 0});
            c.addRow(new Object[]{2, "b", "", "", "b.mp4", "video/mp4", "/v/b.mp4", 3000, 10});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}

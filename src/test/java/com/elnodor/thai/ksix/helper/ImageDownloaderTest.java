/*
 * Checks ImageDownloader.companion.download against a local HttpServer that serves only /a.png. A
 * successful download must land in the app's image folder with the served bytes. A path the server
 * doesn't serve must end in onFailure, and so must a stopped server, which also shows a toast. The
 * download helper turns the callback into a return value.
 */
package com.elnodor.thai.ksix.helper;

import static com.elnodor.thai.ksix.TestSupport.serve;
import static com.elnodor.thai.ksix.TestSupport.reply;
import static com.elnodor.thai.ksix.TestSupport.address;
import static com.elnodor.thai.ksix.TestSupport.until;
import static org.junit.Assert.*;

import android.app.Activity;

import com.elnodor.thai.ksix.App;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {
    /**
     * The activity is taken through setup, so the downloader is given a created, resumed activity
     * to work on.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void downloadsIntoTheImageFolderOrReportsFailure() throws Exception {
        HttpServer server = serve("/a.png", ex -> reply(ex, 200, "abc"));
        String base = address(server);
        File file = new File(download(base + "a.png"));
        assertEquals(App.getContext().getImagePath(), file.getParent());
        assertEquals("abc", new String(Files.readAllBytes(file.toPath())));
        assertEquals("failed", download(base + "missing.png"));
        server.stop(0);
        // With the server stopped the connection itself fails, and the latest toast must carry
        // this exact text.
        assertEquals("failed", download(base + "a.png"));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits through until for either callback to fill the one-element array, then returns the
     * saved path or the word failed.
     */
    private String download(String url) throws InterruptedException {
        String[] result = new String[1];
        ImageDownloader.companion.download(activity, url, new DownloadCallback() {
            @Override public void onSuccess(String path) { result[0] = path; }
            @Override public void onFailure() { result[0] = "failed"; }
        });
        until(() -> result[0] != null);
        return result[0];
    }
}

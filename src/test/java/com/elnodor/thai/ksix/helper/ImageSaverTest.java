/*
 * Checks ImageSaver. overlay returns null without a bottom bitmap, the bottom itself without a top
 * one, and otherwise a bitmap of the bottom's size. saveJpeg and savePng each write a non-empty
 * file into the app's image folder and pass its path to the media scanner. captureView draws a
 * laid-out view into a bitmap of the view's size.
 */
package com.elnodor.thai.ksix.helper;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;

import com.elnodor.thai.ksix.App;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    @Test
    public void overlaysSavesAndCaptures() {
        Bitmap bottom = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Bitmap top = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        assertNull(ImageSaver.overlay(null, top));
        assertSame(bottom, ImageSaver.overlay(bottom, null));
        Bitmap merged = ImageSaver.overlay(bottom, top);
        assertEquals(100, merged.getWidth());
        assertEquals(50, merged.getHeight());

        App app = App.getContext();
        for (String path : new String[]{ImageSaver.saveJpeg(app, merged), ImageSaver.savePng(app, merged)}) {
            File file = new File(path);
            assertEquals(app.getImagePath(), file.getParent());
            assertTrue(file.length() > 0);
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        }

        View view = new View(app);
        // Layout gives the view the 40 by 30 size that the capture must match. A view that has
        // never been laid out has width and height 0.
        view.layout(0, 0, 40, 30);
        Bitmap shot = ImageSaver.captureView(view);
        assertEquals(40, shot.getWidth());
        assertEquals(30, shot.getHeight());
    }
}

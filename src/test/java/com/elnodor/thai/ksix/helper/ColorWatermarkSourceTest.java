/*
 * Checks ColorWatermarkSource. readAsset returns an asset's text with line breaks removed, or an
 * empty string when the asset is missing. colors() returns the same ten-entry list on every call,
 * with opaque black first. stickers() and labels() together hold 40 distinct drawable ids, and
 * each of them resolves.
 */
package com.elnodor.thai.ksix.helper;

import static org.junit.Assert.*;

import com.elnodor.thai.ksix.App;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorWatermarkSourceTest {

    @Test
    public void readsAssetsAndListsColorsAndArt() {
        String page = ColorWatermarkSource.readAsset("user_agreement.html");
        assertTrue(page.contains("</html>"));
        assertFalse(page.contains("\n"));
        assertEquals("", ColorWatermarkSource.readAsset("missing.txt"));

        assertEquals(10, ColorWatermarkSource.colors().size());
        assertEquals(0xff000000, (int) ColorWatermarkSource.colors().get(0));
        assertSame(ColorWatermarkSource.colors(), ColorWatermarkSource.colors());

        App app = App.getContext();
        List<Integer> stickers = ColorWatermarkSource.stickers();
        List<Integer> labels = ColorWatermarkSource.labels();
        // Index 19 of stickers must be the resource named xiao20, and labels must start with da01.
        assertEquals("xiao20", app.getResources().getResourceEntryName(stickers.get(19)));
        assertEquals("da01", app.getResources().getResourceEntryName(labels.get(0)));
        HashSet<Integer> all = new HashSet<>(stickers);
        all.addAll(labels);
        assertEquals(40, all.size());
        for (int id : all) assertNotNull(app.getDrawable(id));
    }
}

/*
 * Supplies fixed choices for an editing screen: ten opaque colors and two lists of twenty drawable
 * resource ids, plus a helper that reads a text asset into one string. Each list is a static
 * ArrayList filled on its first call and then returned as the same shared instance, so all callers
 * see, and can change, one list. Emptiness is the only "not yet built" marker, so a caller that
 * clears a list makes the next call fill it again.
 */
package com.elnodor.thai.ksix.helper;

import android.graphics.Color;
import android.os.Environment;

import com.elnodor.thai.ksix.App;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import voice.processor.qfour.R;

public class ColorWatermarkSource {

    private static String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Reads the asset line by line and joins the lines with their line breaks dropped, so a
     * two-line file "a" / "b" comes back as "ab". Errors are printed, not thrown. A missing asset
     * yields "", and a read failure partway through yields whatever was read before it.
     */
    public static String readAsset(String fileName) {
        StringBuffer stringBuffer = new StringBuffer();
        try (InputStream inputStream = App.getContext().getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * Built lazily by stickers(). The list is returned directly, never as a copy.
     */
    private static final ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Built lazily by labels(). Like the other lists, it is shared by every caller.
     */
    private static final ArrayList<Integer> labelIds = new ArrayList<>();
    /**
     * Built lazily by colors(), which fills it with ten ARGB ints.
     */
    private static final ArrayList<Integer> colorValues = new ArrayList<>();


    /**
     * Index 0 is black, and indexes 1 to 9 hold the parsed colors in the order listed. Callers
     * that pick by position depend on this order.
     */
    public static ArrayList<Integer> colors() {
        if (colorValues.isEmpty()) {
            // Black comes first, opaque; the nine parsed colors after it
            // are opaque as well.
            colorValues.add(Color.BLACK);
            colorValues.add(Color.parseColor("#E02020"));
            colorValues.add(Color.parseColor("#FA6400"));
            colorValues.add(Color.parseColor("#F7B500"));
            colorValues.add(Color.parseColor("#6DD400"));
            colorValues.add(Color.parseColor("#44D7B6"));
            colorValues.add(Color.parseColor("#32C5FF"));
            colorValues.add(Color.parseColor("#0091FF"));
            colorValues.add(Color.parseColor("#6236FF"));
            colorValues.add(Color.parseColor("#B620E0"));
        }

        return colorValues;
    }

    /**
     * Returns the twenty xiao mipmap ids in numeric order, so index 0 is xiao01 and index 19 is
     * xiao20.
     */
    public static ArrayList<Integer> stickers() {
        if (stickerIds.isEmpty()) {
            stickerIds.add(R.mipmap.xiao01);
            stickerIds.add(R.mipmap.xiao02);
            stickerIds.add(R.mipmap.xiao03);
            stickerIds.add(R.mipmap.xiao04);
            stickerIds.add(R.mipmap.xiao05);
            stickerIds.add(R.mipmap.xiao06);
            stickerIds.add(R.mipmap.xiao07);
            stickerIds.add(R.mipmap.xiao08);
            stickerIds.add(R.mipmap.xiao09);
            stickerIds.add(R.mipmap.xiao10);
            stickerIds.add(R.mipmap.xiao11);
            stickerIds.add(R.mipmap.xiao12);
            stickerIds.add(R.mipmap.xiao13);
            stickerIds.add(R.mipmap.xiao14);
            stickerIds.add(R.mipmap.xiao15);
            stickerIds.add(R.mipmap.xiao16);
            stickerIds.add(R.mipmap.xiao17);
            stickerIds.add(R.mipmap.xiao18);
            stickerIds.add(R.mipmap.xiao19);
            stickerIds.add(R.mipmap.xiao20);
        }

        return stickerIds;
    }

    /**
     * Returns the twenty da mipmap ids in numeric order, so index 0 is da01 and index 19 is da20.
     */
    public static ArrayList<Integer> labels() {
        if (labelIds.isEmpty()) {
            labelIds.add(R.mipmap.da01);
            labelIds.add(R.mipmap.da02);
            labelIds.add(R.mipmap.da03);
            labelIds.add(R.mipmap.da04);
            labelIds.add(R.mipmap.da05);
            labelIds.add(R.mipmap.da06);
            labelIds.add(R.mipmap.da07);
            labelIds.add(R.mipmap.da08);
            labelIds.add(R.mipmap.da09);
            labelIds.add(R.mipmap.da10);
            labelIds.add(R.mipmap.da11);
            labelIds.add(R.mipmap.da12);
            labelIds.add(R.mipmap.da13);
            labelIds.add(R.mipmap.da14);
            labelIds.add(R.mipmap.da15);
            labelIds.add(R.mipmap.da16);
            labelIds.add(R.mipmap.da17);
            labelIds.add(R.mipmap.da18);
            labelIds.add(R.mipmap.da19);
            labelIds.add(R.mipmap.da20);
        }

        return labelIds;
    }


}

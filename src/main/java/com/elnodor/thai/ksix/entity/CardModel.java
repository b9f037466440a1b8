package com.elnodor.thai.ksix.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture walls: links to the stills bundled in the app's assets.
 */
public class CardModel {
    static final String ASSET = "file:///android_asset/pic/";

    public static List<String> getData() {
        return links(1, 9);
    }

    public static List<String> getData2() {
        return links(10, 18);
    }

    private static List<String> links(int first, int last) {
        List<String> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(ASSET + "p" + i + ".png");
        }
        return list;
    }
}

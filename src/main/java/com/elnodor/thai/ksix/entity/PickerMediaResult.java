/*
 * Holds what one pick request sent back: the request code it answers and, once addData runs, the
 * picked items.
 */
package com.elnodor.thai.ksix.entity;

import com.melrivel.pickmedialib.model.MediaModel;

import java.util.ArrayList;

public class PickerMediaResult {

    public PickerMediaResult(int requestCode) {
        this.requestCode = requestCode;
    }

    private final int requestCode;

    private final ArrayList<MediaModel> resultData = new ArrayList<>();

    /**
     * Stays false until addData runs. This lets a caller tell a filled result apart from one that
     * came back empty or with another result code.
     */
    private boolean isPicker = false;

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isPicker() {
        return isPicker;
    }

    public void addData(ArrayList<MediaModel> data) {
        this.isPicker = true;
        resultData.clear();
        resultData.addAll(data);
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}

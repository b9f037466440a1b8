/*
 * Carries the options for one media pick request: the media kind, the minimum and maximum item
 * count, a request code and a preselected list. Each setter returns the same object so calls can
 * be chained. It is Parcelable so it can travel in an Intent extra, but only type, min and max go
 * through the parcel; requestCode and the list do not.
 */
package com.elnodor.thai.ksix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrivel.pickmedialib.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaParameter implements Parcelable {
    public static final String PICKER_MEDIA = "PickerMediaOptions";
    public static final String PICKER_MEDIA_DATA = "PickerMedia";

    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    /**
     * Starts at 1, the value of TYPE_PICTURE, and min and max both start at 1, so an untouched
     * instance asks for exactly one picture.
     */
    private int type = 1;
    private int min = 1;
    private int max = 1;

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has 1001 here whatever the
     * sender set.
     */
    private int requestCode = 1001;
    public static final int DEFAULT_REQUEST_CODE = 1001;
    public static final int RESULT_OK = 1000;
    /**
     * This one list instance is kept for the object's lifetime. pickerData(...) clears and refills
     * it, and getPickerData returns this same instance, so changes a caller makes to it show up
     * here.
     */
    private final ArrayList<MediaModel> pickerData = new ArrayList<>();


    public PickerMediaParameter() {
    }

    /**
     * Reads the ints in the order writeToParcel writes them (type, min, max); reordering either
     * side would swap the values. The list stays empty here.
     */
    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        min = in.readInt();
        max = in.readInt();
    }

    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

    public int getType() {
        return type;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Copies the elements instead of keeping the caller's list; passing null makes addAll throw a
     * NullPointerException.
     */
    public PickerMediaParameter pickerData(List<MediaModel> data) {
        pickerData.clear();
        pickerData.addAll(data);
        return this;
    }

    public PickerMediaParameter picture() {
        this.type = TYPE_PICTURE;
        return this;
    }

    public PickerMediaParameter video() {
        this.type = TYPE_VIDEO;
        return this;
    }

    public PickerMediaParameter audio() {
        this.type = TYPE_AUDIO;
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
    }
}

package com.elnodor.thai.ksix.view;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnodor.thai.ksix.activity.PickerMediaActivity;
import com.melrivel.pickmedialib.model.MediaModel;
import com.elnodor.thai.ksix.entity.PickerMediaParameter;
import com.elnodor.thai.ksix.entity.PickerMediaResult;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    /**
     * Holds the request code from the latest createIntent. With null input it keeps the previous
     * value, starting at 1001.
     */
    private int requestCode = 1001;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        Intent it = new Intent(context, PickerMediaActivity.class);
        if (input != null) {
            this.requestCode = input.getRequestCode();
            it.putExtra(PickerMediaParameter.PICKER_MEDIA, input);
            // The list goes as its own extra because the parameter's Parcel does not carry it.
            it.putExtra(PickerMediaParameter.PICKER_MEDIA_DATA, input.getPickerData());
        }
        return it;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        PickerMediaResult result = new PickerMediaResult(requestCode);
        // Any other code, or a null intent, yields an empty result with isPicker false.
        if (resultCode == PickerMediaParameter.RESULT_OK && intent != null) {
            // Results come back under the PICKER_MEDIA key, the same key used for the input
            // parameter.
            ArrayList<MediaModel> getData = intent.getParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA);
            // An empty list is treated like no selection.
            if (getData != null && getData.size() > 0) {
                result.addData(getData);
            }
        }
        return result;
    }
}

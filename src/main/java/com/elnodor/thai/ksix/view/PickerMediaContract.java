/*
 * Launches the picker screen with a PickerMediaParameter and turns its reply into a
 * PickerMediaResult. createIntent stores the request code in a field, and parseResult later puts
 * it on the result, so the two calls share state and must run in that order on the same instance.
 */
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
     * Starts at 1001 and keeps its last value when createIntent receives null input.
     */
    private int requestCode = 1001;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        Intent intent = new Intent(context, PickerMediaActivity.class);
        if (input != null) {
            this.requestCode = input.getRequestCode();
            intent.putExtra(PickerMediaParameter.PICKER_MEDIA, input);
            // The list needs its own extra because the parameter's parcel does not carry it.
            intent.putExtra(PickerMediaParameter.PICKER_MEDIA_DATA, input.getPickerData());
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        PickerMediaResult result = new PickerMediaResult(requestCode);
        // Compares against PickerMediaParameter.RESULT_OK (1000), not the platform's
        // Activity.RESULT_OK (-1). Any other code, a null intent, or a missing or empty list
        // leaves the result with isPicker false.
        if (resultCode == PickerMediaParameter.RESULT_OK && intent != null) {
            // The picked list comes back under the same PICKER_MEDIA key that carried the
            // parameter in.
            ArrayList<MediaModel> picked = intent.getParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA);
            if (picked != null && picked.size() > 0) {
                result.addData(picked);
            }
        }
        return result;
    }
}

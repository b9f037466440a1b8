/*
 * Consent is a boolean stored under the key agreed in the private preferences file privacy.
 * showPrivacy reads it and builds and shows the dialog only when the value is absent or false; its
 * return value tells the caller whether to wait for the listener. Agreeing stores true before
 * notifying; declining stores nothing, so the dialog appears again on the next call.
 */
package com.elnodor.thai.ksix.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import voice.processor.qfour.R;

/**
 * Asks for the user's consent to the privacy policy and user agreement until it is given.
 */
public class PrivacyDialog extends Dialog {
    private static final String KEY_AGREED = "agreed";

    private final OnClickBottomListener onClickBottomListener;

    private PrivacyDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * Shows the dialog and returns true while consent is missing; returns false once given.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        if (preferences(activity).getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new PrivacyDialog(activity, listener).show();
        return true;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back and outside taps cannot close it, so the user must choose one of the two buttons.
        setCancelable(false);
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            onClickBottomListener.onNegativeClick();
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // apply writes to disk later but updates the in-memory value at once, so a showPrivacy
            // call made right after already returns false.
            preferences(getContext()).edit().putBoolean(KEY_AGREED, true).apply();
            dismiss();
            onClickBottomListener.onPositiveClick();
        });
    }

    public interface OnClickBottomListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}

/*
 * Entry screen that routes to LauncherActivity through a privacy prompt and then closes itself, so
 * it does not remain in the back stack.
 */
package com.elnodor.thai.ksix.activity;

import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import voice.processor.qfour.R;

public final class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        // A true result from showPrivacy hands the decision to the listener. Negative only
        // finishes the activity, and positive launches LauncherActivity first.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }
        })) {
            // A false result means no prompt is awaited, so the launcher is opened right away.
            AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}

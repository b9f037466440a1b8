package com.elnodor.thai.ksix.activity;

import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.view.PrivacyDialog;

import f.m;

import org.jetbrains.anko.d.a;

import voice.processor.qfour.R;

public final class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        // If showPrivacy returns false, the launcher opens at once. If it returns true, the
        // listener decides: positive opens the launcher, and negative only closes this screen.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                a.c(StartActivity.this, LauncherActivity.class, new m[0]);
                finish();
            }
        })) {
            a.c(this, LauncherActivity.class, new m[0]);
            finish();
        }
    }
}

package com.elnodor.thai.ksix.ad;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.util.PermissionHelper;

import tv.cast.CastReceiver;

public abstract class AdActivity extends BaseActivity {

    public static long lastAdTime;
    public static long lastVideoAdTime;
    public static boolean skipNextAd;

    /**
     * The two banner slots of a screen. The ad SDK here has no banner to show, so they stay hidden.
     */
    protected void showBanner(ViewGroup first, ViewGroup second) {
        first.setVisibility(View.GONE);
        second.setVisibility(View.GONE);
    }

    /**
     * Connects to the cast receiver. Casting shows local media, so storage access is asked next;
     * once granted, onPermissionGranted() goes on.
     */
    public void connectDevice() {
        CastReceiver receiver = CastReceiver.find(this);
        if (receiver == null || !receiver.connect()) {
            ToastUtils.showShort("未找到可投屏的设备");
            return;
        }
        App.getContext().deviceConnected = true;
        ToastUtils.showShort("已连接" + receiver.getName());
        PermissionHelper.request(this, this::onPermissionGranted, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}

package com.elnodor.thai.ksix.ad;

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

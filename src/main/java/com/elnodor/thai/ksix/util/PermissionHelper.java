package com.elnodor.thai.ksix.util;

import android.app.Activity;

import java.util.List;

import f.e.a.c_2;
import f.e.a.i_2;

public class PermissionHelper {

    /**
     * Asks for those of the permissions not granted yet; onGranted runs once all of them are.
     */
    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        i_2.m(activity).g(permissions).h(new c_2() {
            @Override
            public void a(List<String> denied, boolean doNotAskAgain) {
            }

            @Override
            public void b(List<String> granted, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }
        });
    }

    public interface PermissionCallback {
        void onGranted();
    }
}

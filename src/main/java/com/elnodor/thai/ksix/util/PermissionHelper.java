/*
 * Thin wrapper over XXPermissions that reduces its two-sided result to a single success callback.
 */
package com.elnodor.thai.ksix.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionHelper {

    /**
     * Asks for those of the permissions not granted yet; onGranted runs once all of them are.
     */
    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            // A refusal, even with do-not-ask-again, calls nothing, so callers hear back only on
            // success.
            @Override
            public void onDenied(List<String> denied, boolean doNotAskAgain) {
            }

            @Override
            public void onGranted(List<String> granted, boolean all) {
                // all is false when only some permissions were granted; that case is silent too.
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

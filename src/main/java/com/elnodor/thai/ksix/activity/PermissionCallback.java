/*
 * Provides one shared PermissionHelper callback, INSTANCE, whose onGranted does nothing once
 * permission is granted.
 */
package com.elnodor.thai.ksix.activity;

import com.elnodor.thai.ksix.util.PermissionHelper;

final class PermissionCallback implements PermissionHelper.PermissionCallback {
    public static final PermissionCallback INSTANCE = new PermissionCallback();

    @Override
    public final void onGranted() {}
}

// Stand-in for XXPermissions (isGranted, with, permission, request, startPermissionActivity).
// request(..) asks through the activity's ActivityResultRegistry
// (RequestMultiplePermissions, i.e. Activity.requestPermissions); the answer comes back through the
// activity's onRequestPermissionsResult(requestCode, permissions, grantResults), which
// ComponentActivity hands to the registry. Under Robolectric a test takes the request from
// shadowOf(activity).getLastRequestedPermission() and answers with that call.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger requests = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /** True when every permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permission) {
        Collections.addAll(permissions, permission);
        return this;
    }

    /** Requests the missing permissions, then reports granted and denied ones. */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) (isGranted(context, p) ? granted : missing).add(p);
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        Context c = context;
        while (!(c instanceof ComponentActivity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof ComponentActivity)) throw new IllegalStateException("a permission request needs an activity");
        ComponentActivity activity = (ComponentActivity) c;
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String p : missing) {
                        if (Boolean.TRUE.equals(result.get(p))) {
                            granted.add(p);
                        } else {
                            denied.add(p);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        }
                    }
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) callback.onDenied(denied, never);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    /** Opens the app's details screen in the system settings, where permissions are granted. */
    public static void startPermissionActivity(Context context, String... permissions) {
        // The permissions argument is ignored, so this always opens the app's details screen. The
        // library instead picks a settings page from the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

// Stand-in for XXPermissions' OnPermissionCallback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Denied; doNotAskAgain when one of them may no longer be asked for. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);

    /** Granted; all when every requested permission is. */
    void onGranted(List<String> permissions, boolean all);
}

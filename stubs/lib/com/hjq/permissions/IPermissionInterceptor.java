// Replacement for XXPermissions (com.hjq.permissions, not served here), written from this app's calls.
package com.hjq.permissions;

import android.app.Activity;
import java.util.List;

/** Hears the answer to a request before the caller; by default it passes the answer on. */
public interface IPermissionInterceptor {
    default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                    boolean allGranted, OnPermissionCallback callback) {
        callback.onGranted(grantedPermissions, allGranted);
    }

    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                   boolean never, OnPermissionCallback callback) {
        callback.onDenied(deniedPermissions, never);
    }
}

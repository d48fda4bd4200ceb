// Replacement for XXPermissions (com.hjq.permissions, not served here), written from this app's calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean never) {
    }
}

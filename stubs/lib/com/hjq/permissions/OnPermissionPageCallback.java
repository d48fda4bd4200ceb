// Replacement for XXPermissions (com.hjq.permissions, not served here), written from this app's calls.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}

// Replacement for XXPermissions (com.hjq.permissions, not served here), written from this app's calls.
// Requests go through a headless fragment: the system permission dialog, and this app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Fragment host;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Fragment host) {
        this.host = host;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        FragmentActivity activity = host.requireActivity();
        if (getDenied(activity, permissions).isEmpty()) {
            interceptor.grantedPermissions(activity, permissions, permissions, true, callback);
            return;
        }
        RequestFragment.start(activity, fragment -> fragment.requestPermissions(permissions.toArray(new String[0]), 1),
                fragment -> {
                    List<String> denied = getDenied(activity, permissions);
                    if (denied.isEmpty()) {
                        interceptor.grantedPermissions(activity, permissions, permissions, true, callback);
                        return;
                    }
                    boolean never = false;
                    for (String permission : denied) {
                        never |= !activity.shouldShowRequestPermissionRationale(permission);
                    }
                    // When any permission is refused, only the denial is reported and the granted
                    // ones never reach onGranted; XXPermissions also passes those to
                    // grantedPermissions with allGranted false.
                    interceptor.deniedPermissions(activity, permissions, denied, never, callback);
                });
    }

    /** Opens this app's settings page; on return tells whether all are granted now. */
    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        // Always opens the app's details page, whatever the permissions; XXPermissions picks a
        // page to suit them, such as a special permission's own settings screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        RequestFragment.start((FragmentActivity) activity, fragment -> fragment.startActivityForResult(intent, 2),
                fragment -> {
                    if (getDenied(activity, permissions).isEmpty()) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
    }

    public static List<String> getDenied(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Headless fragment that makes one request and hears its answer. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends Fragment {
        interface Step {
            void run(RequestFragment fragment);
        }

        private Step request;
        private Step answer;

        static void start(FragmentActivity activity, Step request, Step answer) {
            RequestFragment fragment = new RequestFragment();
            fragment.request = request;
            fragment.answer = answer;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            request.run(this);
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer.run(this);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
        }
    }
}

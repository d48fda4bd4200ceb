// Replacement for Toaster (com.hjq.toast, not served here), backed by android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        // An id with no string resource throws here; the library catches that and shows the number
        // itself as text.
        show(application.getString(id));
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(ToastParams params) {
        if (params.style == null) {
            Toast.makeText(application, params.text, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast toast = new Toast(application);
        View view = params.style.createView(application);
        ((TextView) view.findViewById(android.R.id.message)).setText(params.text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}

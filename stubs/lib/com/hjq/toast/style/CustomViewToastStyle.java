// Replacement for Toaster (com.hjq.toast, not served here): a toast drawn from a layout whose
// android:id/message TextView shows the text.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CustomViewToastStyle {
    private final int layoutId;

    public CustomViewToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}

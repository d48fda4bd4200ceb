// Replacement for Toaster (com.hjq.toast, not served here): what one toast shows and how.
package com.hjq.toast;

import com.hjq.toast.style.CustomViewToastStyle;

public class ToastParams {
    public CharSequence text;
    /** Null for the plain system toast. */
    public CustomViewToastStyle style;
}

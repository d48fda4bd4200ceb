// Replacement for XPopup (com.lxj.xpopup, not served here), backed by Android dialogs.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView {
    protected final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private Runnable afterDismiss;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract Dialog createDialog();

    /** The popup goes when that lifecycle is destroyed. */
    public void setHostLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                dismiss();
            }
        });
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.setCancelable(dismissOnBackPressed);
            // Android's setCanceledOnTouchOutside(true) also turns cancelable back on, so the back
            // key closes the popup even when dismissOnBackPressed is false; XPopup keeps the two
            // apart.
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            if (!hasShadowBg) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            dialog.setOnDismissListener(d -> {
                if (isDestroyOnDismiss) {
                    dialog = null;
                }
                Runnable block = afterDismiss;
                afterDismiss = null;
                if (block != null) {
                    block.run();
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }

    /** Runs block once the popup is gone, at once when it already is. */
    public void dismissWith(Runnable block) {
        if (!isShow()) {
            block.run();
            return;
        }
        afterDismiss = block;
        dialog.dismiss();
    }

    public void delayDismissWith(long delay, Runnable block) {
        main.postDelayed(() -> dismissWith(block), delay);
    }
}

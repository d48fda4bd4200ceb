// Replacement for XPopup (com.lxj.xpopup, not served here), backed by Android dialogs.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private Lifecycle hostLifecycle;
        private boolean hasShadowBg = true;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customHostLifecycle(Lifecycle lifecycle) {
            hostLifecycle = lifecycle;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            hasShadowBg = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        /** The popup is a dialog here either way. */
        public Builder isViewMode(boolean value) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        private <T extends BasePopupView> T apply(T popup) {
            popup.hasShadowBg = hasShadowBg;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.isDestroyOnDismiss = destroyOnDismiss;
            if (hostLifecycle != null) {
                popup.setHostLifecycle(hostLifecycle);
            }
            return popup;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return apply(new LoadingPopupView(context, title));
        }

        public LoadingPopupView asLoading(CharSequence title, LoadingPopupView.Style style) {
            // The style argument is dropped, so every loading popup shows the same spinner; XPopup
            // draws the indicator of the chosen style.
            return asLoading(title);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return apply(new BasePopupView(context) {
                @Override
                protected Dialog createDialog() {
                    return new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                            .create();
                }
            });
        }

        public BasePopupView asBottomList(CharSequence title, String[] items, OnSelectListener listener) {
            return apply(new BasePopupView(context) {
                @Override
                protected Dialog createDialog() {
                    Dialog dialog = new AlertDialog.Builder(context).setTitle(title)
                            .setItems(items, (d, which) -> listener.onSelect(which, items[which]))
                            .create();
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    return dialog;
                }
            });
        }
    }
}

// Replacement for XPopup (com.lxj.xpopup, not served here), backed by Android dialogs.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    public enum Style { Spinner, ProgressBar }

    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected Dialog createDialog() {
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        // The text view is added even with no title, leaving an empty padded area; XPopup hides
        // its title view when the title is empty.
        titleView = new TextView(context);
        titleView.setPadding(padding, 0, 0, 0);
        titleView.setText(title);
        layout.addView(titleView);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return dialog;
    }

    /** Changes the title, also while shown. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }
}

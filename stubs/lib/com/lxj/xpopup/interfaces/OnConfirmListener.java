// Replacement for XPopup (com.lxj.xpopup, not served here), backed by Android dialogs.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

/*
 * Shows and hides one app-wide XPopup loading spinner that blocks outside taps and back presses
 * and is bound to the caller's lifecycle; show must come before dismiss.
 */
package com.bridelia.caringforemo.view

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

object Loading {
    /**
     * Each show replaces this; dismiss before any show throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popupView: BasePopupView

    fun show(context: Context, lifecycle: Lifecycle) {
        popupView = XPopup.Builder(context)
            .customHostLifecycle(lifecycle)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading()
            .show()
    }

    /**
     * Runs block once the popup has finished dismissing.
     */
    fun dismiss(block: () -> Unit) {
        popupView.dismissWith {
            block()
        }
    }

}

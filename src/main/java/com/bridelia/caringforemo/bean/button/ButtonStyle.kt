/*
 * Shares three ButtonStyleBean instances, each pairing background and text-color selectors, and
 * maps a style name to one of them.
 */
package com.bridelia.caringforemo.bean.button

import com.bridelia.caringforemo.R

object ButtonStyle {
    /**
     * Created once on first access, then reused.
     */
    val success: ButtonStyleBean by lazy {
        ButtonStyleBean(
            R.drawable.selector_success_bg,
            R.drawable.selector_success_color
        )
    }
    val primary: ButtonStyleBean by lazy {
        ButtonStyleBean(
            R.drawable.selector_primary_bg,
            R.drawable.selector_primary_color
        )
    }
    val danger: ButtonStyleBean by lazy {
        ButtonStyleBean(
            R.drawable.selector_danger_bg,
            R.drawable.selector_danger_color
        )
    }

    /**
     * Matching is exact and case-sensitive, so any other string, e.g. "Success", falls back to
     * primary.
     */
    fun getButtonStyle(style: String): ButtonStyleBean {
        return when (style) {
            "success" -> success
            "danger" -> danger
            "primary" -> primary
            else -> primary
        }

    }
}

/*
 * Pairs two drawable resource ids: the button background and its text color.
 */
package com.bridelia.caringforemo.bean.button

data class ButtonStyleBean(
    val background:Int,
    val textColor:Int
)

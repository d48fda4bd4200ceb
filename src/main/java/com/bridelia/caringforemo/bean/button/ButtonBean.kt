/*
 * Describes one button with its label text, an integer bleData code and its ButtonStyleBean.
 */
package com.bridelia.caringforemo.bean.button

data class ButtonBean(
    val bText: String,
    val bleData: Int,
    val style: ButtonStyleBean,
)

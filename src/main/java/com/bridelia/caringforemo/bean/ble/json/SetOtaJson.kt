/*
 * Gson model that pairs a type string with an integer num.
 */
package com.bridelia.caringforemo.bean.ble.json

import com.google.gson.annotations.SerializedName

data class SetOtaJson(
    @SerializedName("num")
    val num: Int,
    @SerializedName("type")
    val type: String
)

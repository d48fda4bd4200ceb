/*
 * Gson model of a reply tagged by type, whose data carries only an integer result.
 */
package com.bridelia.caringforemo.bean.ble.json

import com.google.gson.annotations.SerializedName

data class RspResultJson(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("type")
    val type: String
) {
    data class Data(
        @SerializedName("result")
        val result: Int
    )
}

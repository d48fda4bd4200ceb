/*
 * Gson model tagged by type, whose data carries an ssid and a password mapped to JSON keys through
 * SerializedName.
 */
package com.bridelia.caringforemo.bean.ble.json

import com.google.gson.annotations.SerializedName

data class SetWifiJson(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("type")
    val type: String
) {
    data class Data(
        @SerializedName("password")
        val password: String,
        @SerializedName("ssid")
        val ssid: String
    )
}

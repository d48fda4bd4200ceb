/*
 * Gson-mapped entry pairing an integer rssi with an ssid string.
 */
package com.bridelia.caringforemo.bean.ble.json

import com.google.gson.annotations.SerializedName

data class WifiInfo(
    @SerializedName("rssi")
    val rssi: Int,
    @SerializedName("ssid")
    val ssid: String
)

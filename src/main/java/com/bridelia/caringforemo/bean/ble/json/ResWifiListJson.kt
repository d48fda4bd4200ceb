/*
 * Gson model of a reply tagged by type, whose data holds a list of WifiInfo entries and an integer
 * result.
 */
package com.bridelia.caringforemo.bean.ble.json

import com.google.gson.annotations.SerializedName

data class ResWifiListJson(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("type")
    val type: String
) {
    data class Data(
        @SerializedName("list")
        val list: List<WifiInfo>,
        @SerializedName("result")
        val result: Int
    )
}

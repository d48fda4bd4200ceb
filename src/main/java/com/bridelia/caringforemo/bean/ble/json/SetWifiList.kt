/*
 * Gson-mapped message with a type string and nested data carrying one operation string.
 */
package com.bridelia.caringforemo.bean.ble.json

import com.google.gson.annotations.SerializedName

data class SetWifiList(
    @SerializedName("data")
    val data: Data,
    @SerializedName("type")
    val type: String
) {
    data class Data(
        @SerializedName("operation")
        val operation: String
    )
}

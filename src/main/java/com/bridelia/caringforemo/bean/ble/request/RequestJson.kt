/*
 * Gson model for a JSON request: a "type" string plus a "data" object holding an integer "request"
 * list.
 */
package com.bridelia.caringforemo.bean.ble.request

import com.google.gson.annotations.SerializedName

data class RequestJson(
    @SerializedName("data")
    val data: Data,
    @SerializedName("type")
    val type: String
) {
    data class Data(
        @SerializedName("request")
        val request:List<Int>
    )
}

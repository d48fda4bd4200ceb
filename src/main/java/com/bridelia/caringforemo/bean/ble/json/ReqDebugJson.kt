/*
 * Gson model of a request: a type string plus data holding an op, both empty by default.
 */
package com.bridelia.caringforemo.bean.ble.json

import com.google.gson.annotations.SerializedName

data class ReqDebugJson(
    @SerializedName("data")
    var `data`: Data = Data(),
    @SerializedName("type")
    var type: String = ""
) {
    data class Data(
        @SerializedName("op")
        var op: String = ""
    )
}

/*
 * Gson-mapped debug response: a type string and a Data payload, both defaulted when absent.
 */
package com.bridelia.caringforemo.bean.ble.parse

import com.google.gson.annotations.SerializedName

data class RspDebugJson(
    @SerializedName("data")
    var data: Data = Data(),
    @SerializedName("type")
    var type: String = ""
)

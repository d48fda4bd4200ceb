/*
 * Gson-mapped pair of intent and text strings, empty when absent.
 */
package com.bridelia.caringforemo.bean.ble.parse

import com.google.gson.annotations.SerializedName

data class Vc(
    @SerializedName("intent")
    var intent: String = "",
    @SerializedName("text")
    var text: String = ""
)

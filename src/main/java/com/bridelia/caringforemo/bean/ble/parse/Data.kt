/*
 * Gson-mapped result integer and Vc, each defaulted when its key is missing.
 */
package com.bridelia.caringforemo.bean.ble.parse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("result")
    var result: Int = 0,
    @SerializedName("vc")
    var vc: Vc = Vc()
)

/*
 * Builds the JSON status request: a RequestJson whose data holds the list [0], tagged "sta_req"
 * and serialized with Gson for BleUtils.write(String).
 */
package com.bridelia.caringforemo.utils.ble

import com.google.gson.Gson
import com.bridelia.caringforemo.bean.ble.request.RequestJson

class BleRequestUtil {
    companion object{
        fun getDeviceID():String{
            val data = RequestJson.Data(arrayListOf(0))
            val obj = RequestJson(data, "sta_req")
            return objectToString(obj)
        }

        private fun <T> objectToString(t :T): String {
            return Gson().toJson(t)
        }
    }
}

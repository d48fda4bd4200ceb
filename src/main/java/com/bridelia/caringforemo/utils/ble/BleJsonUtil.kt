/*
 * Builds the JSON command strings sent to the device over BLE. Each factory wraps its arguments in
 * a bean with a command-type constant and serializes it with Gson. BleUtils.write(String) then
 * adds the header and length to the result.
 */
package com.bridelia.caringforemo.utils.ble

import com.google.gson.Gson
import com.bridelia.caringforemo.BLE_DEBUG_REQ
import com.bridelia.caringforemo.BLE_OTA_set
import com.bridelia.caringforemo.BLE_WIFI_REQ
import com.bridelia.caringforemo.BLE_WIFI_SET
import com.bridelia.caringforemo.bean.ble.json.ReqDebugJson
import com.bridelia.caringforemo.bean.ble.json.SetOtaJson
import com.bridelia.caringforemo.bean.ble.json.SetWifiJson
import com.bridelia.caringforemo.bean.ble.json.SetWifiList

class BleJsonUtil {
    companion object{
        fun wifi(ssid:String,password:String):String{
            val data = SetWifiJson.Data(password, ssid)
            val obj = SetWifiJson(data, BLE_WIFI_SET)
            return objectToString(obj)
        }




        fun wifiList(operation:String="start"):String{
            val data = SetWifiList.Data(operation)
            val obj = SetWifiList(data, BLE_WIFI_REQ)
            return objectToString(obj)
        }


        fun debug(op:String="vc_start"):String{
            val data = ReqDebugJson.Data(op)
            val obj =  ReqDebugJson(data, BLE_DEBUG_REQ)
            return objectToString(obj)
        }
        /**
         * Unlike the other commands, the number is placed directly in SetOtaJson with no inner
         * Data object, and 999 is sent when no value is given.
         */
        fun ota(num:Int=999):String{
            val obj = SetOtaJson(num, BLE_OTA_set)
            return objectToString(obj)
        }
        /**
         * A new Gson instance is created on every call, and the output field names follow the bean
         * classes.
         */
        private fun <T> objectToString(t :T): String {
            return Gson().toJson(t)
        }
    }
}

/*
 * Decodes JSON text with Gson into ResWifiListJson and, when its type equals BLE_WIFI_LIST, hands
 * the result code and the list of WifiInfo entries to the callback. Only wifiList is public; it
 * fixes the type for the private decoder.
 */
package com.bridelia.caringforemo.bean.ble.parse

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.bridelia.caringforemo.BLE_WIFI_LIST
import com.bridelia.caringforemo.bean.ble.json.ResWifiListJson
import com.bridelia.caringforemo.bean.ble.json.WifiInfo

class ParseWifiListJson {

    companion object {
        private fun result(
            text: String,
            type: String,
            block: (result: Int, list: List<WifiInfo>) -> (Unit),
        ) {
            try {
                val resWifiListJson = Gson().fromJson(text, ResWifiListJson::class.java)
                // Any other type is ignored without calling block.
                if (resWifiListJson.type == type) {
                    val result = resWifiListJson.data.result
                    val list = resWifiListJson.data.list
                    block(result, list)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is printed and swallowed, leaving block uncalled.
                e.printStackTrace()
            }
        }

        fun wifiList(
            text: String,
            block: (result: Int, list: List<WifiInfo>) -> (Unit),
        ) {
            result(text, BLE_WIFI_LIST, block)
        }
    }
}

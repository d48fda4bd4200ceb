/*
 * Decodes JSON text with Gson into ResWifiListJson and passes its data.result to a callback, but
 * only when its type equals the expected constant. The public wifi and ota entry points share one
 * private decoder and differ only in that constant.
 */
package com.bridelia.caringforemo.bean.ble.parse

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.bridelia.caringforemo.BLE_OTA_RSP
import com.bridelia.caringforemo.BLE_WIFI_RSP
import com.bridelia.caringforemo.bean.ble.json.ResWifiListJson

class ParseResultJson {

    companion object {
        private fun result(
            text: String,
            type: String,
            block: (result: Int) -> (Unit),
        ) {
            try {
                val resWifiListJson = Gson().fromJson(text, ResWifiListJson::class.java)
                // A different type drops the message, so block is not called.
                if (resWifiListJson.type == type) {
                    block(resWifiListJson.data.result)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is printed and swallowed, leaving block uncalled.
                e.printStackTrace()
            }
        }

        fun wifi(
            text: String,
            block: (result: Int) -> (Unit),
        ) {
            result(text, BLE_WIFI_RSP, block)
        }

        fun ota(
            text: String,
            block: (result: Int) -> (Unit),
        ) {
            result(text, BLE_OTA_RSP, block)
        }
    }
}

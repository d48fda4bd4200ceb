/*
 * Decodes a debug response with Gson; for type BLE_DEBUG_RSP it calls block with the Vc when
 * result is 1, else error, and other types call neither.
 */
package com.bridelia.caringforemo.bean.ble.parse

import com.google.gson.Gson
import com.bridelia.caringforemo.BLE_DEBUG_RSP

class ParseRspDebugJson {

    companion object {
        fun debug(json: String, block: (Vc) -> (Unit), error: () -> (Unit)) {
            // Malformed JSON is not caught here and throws to the caller.
            val rspDebugJson = Gson().fromJson(json, RspDebugJson::class.java)
            if (rspDebugJson.type == BLE_DEBUG_RSP) {
                if (rspDebugJson.data.result == 1) {
                    block(rspDebugJson.data.vc)
                } else {
                    error()
                }
            }
        }
    }
}

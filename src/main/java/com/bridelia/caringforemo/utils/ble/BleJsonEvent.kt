/*
 * Event-bus message that carries one complete JSON string reassembled from the BLE notify stream.
 */
package com.bridelia.caringforemo.utils.ble

import com.jeremyliao.liveeventbus.core.LiveEvent

data class BleJsonEvent(val body:String): LiveEvent

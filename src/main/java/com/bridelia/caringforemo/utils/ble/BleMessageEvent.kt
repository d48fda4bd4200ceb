/*
 * Event-bus message that carries one raw binary BLE packet, header included. equals and hashCode
 * compare the byte contents, because a data class would otherwise compare arrays by reference.
 */
package com.bridelia.caringforemo.utils.ble

import com.jeremyliao.liveeventbus.core.LiveEvent

data class BleMessageEvent(val body:ByteArray):LiveEvent{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleMessageEvent) return false

        if (!body.contentEquals(other.body)) return false

        return true
    }

    override fun hashCode(): Int {
        return body.contentHashCode()
    }

}

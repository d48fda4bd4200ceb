/*
 * Checks BLE framing end to end after connecting to robot 10. A long JSON written by the app must
 * reach the robot whole, and a JSON sent by the robot must arrive as exactly one BleJsonEvent,
 * while raw bytes not in JSON arrive as a BleMessageEvent.
 */
package com.bridelia.caringforemo

import com.bridelia.caringforemo.utils.ble.BleJsonEvent
import com.bridelia.caringforemo.utils.ble.BleMessageEvent
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class BleFramesTest : AppHarness() {
    @Test
    fun framesGoOutWithTheirLengthAndComeInJoined() {
        val robot = robot("10")
        connect(robot)
        val json = mutableListOf<String>()
        val messages = mutableListOf<ByteArray>()
        // Observers are registered after connect, so only events from this test's own traffic are
        // collected.
        LiveEventBus.get(BleJsonEvent::class.java).observe(activity) { json += it.body }
        LiveEventBus.get(BleMessageEvent::class.java).observe(activity) { messages += it.body }

        // over 255 bytes, so the length's high byte counts, in both directions
        val long = """{"type":"note","data":{"text":"${"é".repeat(150)}"}}"""
        BleUtils.write(long)
        idle()
        // single() also proves the connect step itself wrote nothing to this robot.
        assertEquals(long, robot.requests.single())

        robot.sendJson(long)
        robot.send(byteArrayOf(0xDD.toByte(), 0xCC.toByte(), 7))
        idle()
        assertEquals(listOf(long), json)
        assertArrayEquals(byteArrayOf(0xDD.toByte(), 0xCC.toByte(), 7), messages.single())
    }
}

// Stand-in for the walking robot, a BLE device that can't be had here. It lives on Robolectric's
// Bluetooth shadows, so the app reaches it through the FastBle replacement and android.bluetooth:
// it advertises service ffe0, accepts a GATT link, reads what is written to ffe1 and answers with
// notifications.
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class Robot(
    val name: String,
    val mac: String,
    val rssi: Int,
    /** Wi-Fi networks it can see: ssid to (password, rssi). */
    private val networks: Map<String, Pair<String, Int>> = mapOf("home" to ("secret1" to -40), "lab" to ("secret2" to -70)),
) {
    val id = mac.replace(":", "")
    /** n of every 55 AA 55 AA 21 n … ED frame, in order. */
    val commands = mutableListOf<Int>()
    /** Every JSON request, in order. */
    val requests = mutableListOf<String>()
    /** How many GATT connections it still refuses. */
    var refusals = 0
    /** While silent it answers no request. */
    var silent = false
    private var notifyOn = false
    /** Notifications on ffe1 are on; they end with the link. */
    val notifying get() = notifyOn && connected
    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
    private val characteristic = BluetoothGattCharacteristic(
        UUID.fromString(CHARACTERISTIC),
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE
    ).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString(CLIENT_CONFIG), BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    private val service = BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        .apply { addCharacteristic(characteristic) }
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private var incoming = ByteArray(0)
    private var expected = 0

    val connected get() = gatt?.let { shadowOf(it).isConnected } == true

    /** Starts advertising: a scan filtered on service ffe0 finds it with its name and RSSI. */
    fun advertise(): Robot {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { accept(it) }
        val nameBytes = name.toByteArray()
        val record = byteArrayOf(2, 1, 6, 3, 3, 0xE0.toByte(), 0xFF.toByte(), (nameBytes.size + 1).toByte(), 9) + nameBytes
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        shadowOf(scanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(record), rssi, 0))
        return this
    }

    private fun accept(link: BluetoothGatt) {
        val shadow = shadowOf(link)
        val callback = shadow.gattCallback
        if (refusals-- > 0) {
            Handler(Looper.getMainLooper()).post {
                callback.onConnectionStateChange(link, GATT_ERROR, BluetoothGatt.STATE_DISCONNECTED)
            }
            return
        }
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(characteristic)
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
                callback.onConnectionStateChange(g, status, newState)

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = callback.onServicesDiscovered(g, status)

            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                notifyOn = d.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                callback.onDescriptorWrite(g, d, status)
            }

            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val packet = c.value.clone()
                callback.onCharacteristicWrite(g, c, status)
                receive(packet)
            }
        })
        gatt = link
        app = callback
        notifyOn = false
        Handler(Looper.getMainLooper()).post { shadow.notifyConnection(mac) }
    }

    private fun receive(packet: ByteArray) {
        val frame = packet.map { it.toInt() and 0xFF }
        if (frame.size == 20 && frame.take(5) == listOf(0x55, 0xAA, 0x55, 0xAA, 0x21) && frame[19] == 0xED) {
            commands += frame[5]
            return
        }
        if (frame.size >= 4 && frame[0] == 0xBB && frame[1] == 0xAA) {
            expected = frame[2] + frame[3] * 256
            incoming = packet.copyOfRange(4, packet.size)
        } else {
            incoming += packet
        }
        if (incoming.size >= expected) {
            val json = String(incoming, 0, expected, Charsets.UTF_8)
            incoming = ByteArray(0)
            requests += json
            if (!silent) Handler(Looper.getMainLooper()).post { answer(Gson().fromJson(json, JsonObject::class.java)) }
        }
    }

    private fun answer(request: JsonObject) {
        val data = request.getAsJsonObject("data")
        when (request["type"]?.asString) {
            "wifi_syn" -> reply("wifi_list", "result" to 1,
                "list" to networks.map { mapOf("ssid" to it.key, "rssi" to it.value.second) })
            "wifi_set" -> {
                val known = networks[data["ssid"].asString]?.first == data["password"].asString
                reply("wifi_rsp", "result" to if (known) 1 else 0)
            }
            "ota" -> reply("ota_rsp", "result" to 1)
            "debug_req" -> if (data["op"].asString in listOf("vc_start", "vc_end")) reply("debug_rsp", "result" to 1)
        }
    }

    /** The robot hears a phrase and reports it as voice-debug text. */
    fun hear(phrase: String) = reply("debug_rsp", "result" to 1, "vc" to mapOf("intent" to "", "text" to phrase))

    private fun reply(type: String, vararg data: Pair<String, Any>) =
        sendJson(Gson().toJson(mapOf("data" to mapOf(*data), "type" to type)))

    /** Sends JSON framed BB AA, length low byte, length high byte, as notifications of at most 20 bytes. */
    fun sendJson(json: String) {
        val body = json.toByteArray(Charsets.UTF_8)
        val frame = byteArrayOf(0xBB.toByte(), 0xAA.toByte(), (body.size % 256).toByte(), (body.size / 256).toByte()) + body
        frame.toList().chunked(20).forEach { send(it.toByteArray()) }
    }

    /** One notification, when the app has turned notifications on. */
    fun send(packet: ByteArray) {
        val link = gatt ?: return
        if (!notifying) return
        characteristic.value = packet
        app?.onCharacteristicChanged(link, characteristic, packet)
    }

    companion object {
        const val SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb"
        const val CHARACTERISTIC = "0000ffe1-0000-1000-8000-00805f9b34fb"
        const val CLIENT_CONFIG = "00002902-0000-1000-8000-00805f9b34fb"
        const val GATT_ERROR = 133
    }
}

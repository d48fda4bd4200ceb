/*
 * Singleton that handles one BLE device through the app's fastble manager. startNotify sorts
 * incoming packets: those starting with messageHeader are posted whole as BleMessageEvent. JSON
 * packets are reassembled across notifications in the shared total and res fields and posted as
 * BleJsonEvent. The write overloads either frame JSON with a header and a little-endian length,
 * build 20-byte motion frames from an int, or send raw bytes.
 */
package com.bridelia.caringforemo.utils.ble

import android.annotation.SuppressLint
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bridelia.caringforemo.MyAPP
import com.bridelia.caringforemo.NOTIFY_UUID
import com.bridelia.caringforemo.SERVICE_UUID
import com.bridelia.caringforemo.WRITE_UUID
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object BleUtils {
    private const val TAG = "BleUtils"
     private val jsonHeader = arrayOf(0xBB.toByte(),0xAA.toByte())
     private val messageHeader = arrayOf(0xDD.toByte(),0xCC.toByte())
    /**
     * This must be assigned before startNotify, write, stopNotify or getDeviceID is called;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bleDevice :BleDevice
    /**
     * total is the expected payload length of the JSON message being reassembled, and res holds
     * the bytes gathered so far; both persist between notifications.
     */
    internal var total:Int=0
    internal var res:ByteArray= byteArrayOf()
    fun startNotify(){
        MyAPP.bleManager.notify(
            bleDevice,
            SERVICE_UUID,
            NOTIFY_UUID,
            object :BleNotifyCallback(){
                override fun onNotifySuccess() {
                }

                override fun onNotifyFailure(exception: BleException?) {
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    if (data.isEmpty()) return
                    // getOrElse lets a one-byte packet be tested without an index error, using 0
                    // as its second header byte.
                    val header = arrayOf(data[0], data.getOrElse(1){0})
                    if (header.contentEquals(messageHeader)){
                        LiveEventBus.get(BleMessageEvent::class.java).post(BleMessageEvent(data))
                    }else{
                        // A JSON packet header carries the total length and starts a new message,
                        // dropping any unfinished one; later packets are appended until it is reached
                        if (header.contentEquals(jsonHeader)){
                            if (data.size < 4) return
                            // The length is little-endian, so bytes 0x2C and 0x01 give 44 + 1*256
                            // = 300.
                            total = data[2].toUByte().hexTotal(data[3].toUByte())
                            res = data.copyOfRange(4,data.size)
                        }else {
                            res += data
                        }
                        // For example, with a total of 300, later packets are appended until res
                        // holds exactly 300 bytes; the JSON is then decoded and the buffer
                        // cleared. Overshooting the total discards everything gathered.
                        if (res.size == total ){
                            val json = String(res, Charsets.UTF_8)
                            res = byteArrayOf()
                            LiveEventBus.get(BleJsonEvent::class.java).post(BleJsonEvent(json))
                        } else if (res.size > total) {
                            res = byteArrayOf()
                        }
                    }
                }

            }
        )

    }

     fun write(data: ByteArray){
            MyAPP.bleManager.write(
                bleDevice,
                SERVICE_UUID,
                WRITE_UUID,
                data,object :BleWriteCallback(){
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    }

                    override fun onWriteFailure(exception: BleException?) {
                    }

                })
        }
    fun getDeviceID():String{
        return bleDevice.mac.replace(":","").uppercase(Locale.ROOT)
    }
    fun write(json:String){
        write(strToByteArray(json))
    }

    fun write(n:Int){
        write(motion(n))
    }
    /**
     * The frame has 0x55 in bytes 0 and 2, 0xAA in bytes 1 and 3, 0x21 in byte 4, the low 8 bits
     * of n in byte 5, 0xED in byte 19 and zeros elsewhere.
     */
    private fun motion(n:Int):ByteArray {
        val res = ByteArray(20)
        for (i in res.indices) {
            when (i){
                0,2 ->{
                    res[i]=0x55.toByte()
                }
                1,3->{
                    res[i]=0xaa.toByte()
                }
                4->{res[i]=0x21.toByte()}
                5->{
                    res[i] = n.toByte()
                }
                19->{res[i] = 0xED.toByte()}
                else -> {res[i] = 0x00.toByte()}
            }

        }
        return res
    }


    /**
     * The UTF-8 byte count is written low byte first, in the order hexTotal reads it; a 300-byte
     * payload gives the length bytes 44 and 1.
     */
    private fun strToByteArray(str: String):ByteArray{
        val byteArray = str.toByteArray()

        val size = byteArray.size
        val h = size/256
        val l = size%256

        return byteArrayOf(jsonHeader[0], jsonHeader[1],l.toByte(),h.toByte()) + byteArray
    }


    fun stopNotify(){
        MyAPP.bleManager.stopNotify(
            bleDevice,
            SERVICE_UUID,
            NOTIFY_UUID,
        )
    }
}

/**
 * This joins this low byte with highUByte into an unsigned 16-bit value from 0 to 65535.
 */
fun UByte.hexTotal(highUByte: UByte):Int{

    return this.toInt()+highUByte.toInt()*256

}

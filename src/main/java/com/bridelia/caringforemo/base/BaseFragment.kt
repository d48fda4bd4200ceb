/*
 * Gives fragments shared Bluetooth state and toast helpers. The BLE manager is taken lazily from
 * the application object. A BluetoothReceiver is added as a lifecycle observer in onCreate and
 * removed in onDestroy, so it follows this fragment's lifecycle. Subclasses can also show plain or
 * custom-layout toasts and fill a TextView with the device ID from BleUtils.
 */
package com.bridelia.caringforemo.base

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.clj.fastble.BleManager
import com.hjq.toast.ToastParams
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.CustomViewToastStyle
import com.bridelia.caringforemo.MyAPP
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.receiver.BluetoothReceiver
import com.bridelia.caringforemo.utils.ble.BleUtils

open class BaseFragment : Fragment() {
    val bleManager: BleManager by lazy { MyAPP.bleManager }
    val bluetoothReceiver by lazy { BluetoothReceiver() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(bluetoothReceiver)
    }

    fun showCustomToast(text:String){
        val params = ToastParams()
        params.text = text
        // Each call builds fresh params that use the custom layout for the toast view.
        params.style = CustomViewToastStyle(R.layout.toast_custom_view)
        ToastUtils.show(params)
    }

    fun show(id:Int){
        ToastUtils.show(id)
    }

    fun show(obj:Any){
        ToastUtils.show(obj)
    }

    fun show(text:String){
        ToastUtils.show(text)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(bluetoothReceiver)
    }

    fun setDeviceID(device: TextView){
        device.text = BleUtils.getDeviceID()
    }

}

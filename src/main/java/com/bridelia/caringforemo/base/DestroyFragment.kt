/*
 * Makes each page write the device ID into the TextView returned by setID once its view exists. On
 * destroy, it stops notifications, disconnects devices and destroys the BLE manager when
 * ChooseBean.page holds at most one entry.
 */
package com.bridelia.caringforemo.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.bridelia.caringforemo.utils.http.ChooseBean

abstract class DestroyFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDeviceID(setID())
    }

    abstract fun setID(): TextView

    override fun onDestroy() {
        super.onDestroy()
        // Tear down BLE only when this is the last page left
        if (ChooseBean.page.size <= 1) {
            BleUtils.stopNotify()
            bleManager.disconnectAllDevice()
            bleManager.destroy()
        }
    }
}

/*
 * Initialises the toast library and the shared BLE manager at process start and exposes the
 * application as a static context.
 */
package com.bridelia.caringforemo

import android.app.Application
import android.content.Context
import com.clj.fastble.BleManager
import com.hjq.toast.ToastUtils

class MyAPP : Application() {

    companion object {
        var _context: Application? = null

        val bleManager: BleManager = BleManager.getInstance()

        /**
         * Throws until onCreate has set _context.
         */
        val context: Context get() = _context!!
    }

    override fun onCreate() {
        super.onCreate()
        ToastUtils.init(this)
        bleManager.init(this)
        _context = this
    }
}

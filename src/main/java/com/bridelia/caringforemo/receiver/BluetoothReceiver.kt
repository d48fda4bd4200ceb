/*
 * Listens for the Bluetooth adapter turning on or off, for as long as a lifecycle it observes is
 * alive. It registers itself on the application context in onCreate and unregisters in onDestroy.
 * Each new state goes to the block set by setOnBluetoothChanged.
 */
package com.bridelia.caringforemo.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bridelia.caringforemo.MyAPP

class BluetoothReceiver: BroadcastReceiver(),DefaultLifecycleObserver {

    private var bleBlock: ((Int)->Unit)?=null
    override fun onReceive(context: Context?, intent: Intent?) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent?.action) {
            // This passes the BluetoothAdapter state constant, or 0 when the extra is absent.
            // Nothing is forwarded until a block has been set.
            bleBlock?.invoke(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0))
        }
    }

    fun setOnBluetoothChanged( block:(Int)->Unit){
        bleBlock = block
    }

    override fun onCreate(owner: LifecycleOwner) {
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        MyAPP.context.registerReceiver(this,filter)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        MyAPP.context.unregisterReceiver(this)
    }





}

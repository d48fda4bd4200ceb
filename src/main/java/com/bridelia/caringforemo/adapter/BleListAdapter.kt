/*
 * Keeps a list of scanned BLE devices with no duplicates, sorted by signal strength, and shows
 * each device's name and RSSI. Devices arrive one at a time through setData. A click looks up the
 * device at the holder's current position and passes it to the listener set with
 * setOnItemListener.
 */
package com.bridelia.caringforemo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.data.BleDevice
import com.bridelia.caringforemo.databinding.BleListRecyBinding

class BleListAdapter :
    RecyclerView.Adapter<BaseBindingViewHolder<BleListRecyBinding>>() {

    private val TAG = "BleListAdapter"

    private val data = ArrayList<BleDevice>()
    private var callback: ((BleDevice) -> Unit)? = null

    fun setData(item: BleDevice?) {
        // contains relies on BleDevice equality. A device already listed is not added again, and
        // its stored RSSI is not refreshed.
        if (null != item && !data.contains(item)) {
            data.add(item)
            // 每次设置数据，就对数据按信号强度从强到弱排列
            data.sortWith { o1, o2 -> o2.rssi.compareTo(o1.rssi) }
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<BleListRecyBinding> {
        val viewHolder = parent.getViewHolder(BleListRecyBinding::inflate)
        viewHolder.itemView.tag = viewHolder
        viewHolder.itemView.setOnClickListener {
            // The row is disabled only while the callback runs. It is enabled again once the click
            // handler returns.
            it.isEnabled = false
            val vh = it.tag as BaseBindingViewHolder<*>
            // The position is read at click time, so it follows re-sorting after bind. It is
            // NO_POSITION from a data change until the next layout, and such a tap is ignored.
            val index = vh.absoluteAdapterPosition
            val item = data.getOrNull(index)
            if (item != null) callback?.invoke(item)
            it.isEnabled = true
        }
        return viewHolder
    }

    fun setOnItemListener(block: (BleDevice) -> Unit) {
        callback = block
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<BleListRecyBinding>, position: Int) {
        val item = data[position]
        holder.mBinding.tvBleDeviceName.text = item.name
        holder.mBinding.rssi.text = "${data[position].rssi}"
    }

    override fun getItemCount() = data.size
}

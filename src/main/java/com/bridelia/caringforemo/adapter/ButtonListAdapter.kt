/*
 * Shows ButtonBean entries and reports the bleData value of a tapped button to the listener.
 * Entries whose bleData is -1 keep their slot but are drawn fully transparent and ignore taps, so
 * the positions of the other buttons stay fixed.
 */
package com.bridelia.caringforemo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridelia.caringforemo.bean.button.ButtonBean
import com.bridelia.caringforemo.databinding.RecyButtonListBinding

class ButtonListAdapter : RecyclerView.Adapter<BaseBindingViewHolder<RecyButtonListBinding>>() {

    private var data: List<ButtonBean> = listOf()
    private var callback: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<RecyButtonListBinding> {
        val viewHolder = parent.getViewHolder(RecyButtonListBinding::inflate)
        viewHolder.itemView.tag = viewHolder
        viewHolder.itemView.setOnClickListener {
            it.isEnabled = false
            val vh = it.tag as BaseBindingViewHolder<*>
            val item = data[vh.absoluteAdapterPosition]
            // bleData 为 -1 的是占位按钮，不响应点击
            if(item.bleData != -1)
                callback?.invoke(item.bleData)
            it.isEnabled = true
        }
        return viewHolder
    }

    fun setData(buttonData: List<ButtonBean>) {
        // The caller's list is kept as given, and every row is rebound.
        this.data = buttonData
        notifyDataSetChanged()
    }

    fun setOnItemListener(block: (Int) -> Unit) {
        callback = block
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<RecyButtonListBinding>,
        position: Int,
    ) {
        val item = data[position]
        if (item.bleData == -1) {
            // Only alpha changes here. Text and style left by a real button that was previously
            // bound to this recycled view stay on it, invisible.
            holder.mBinding.recyButton.alpha = 0F
        } else {
            val button = holder.mBinding.recyButton
            button.alpha = 1F
            button.text = item.bText
            // style.background is applied as a drawable resource id.
            button.setBackgroundResource(item.style.background)
            // A null theme is passed, so style.textColor must name a colour or colour state list
            // resource that resolves without a theme.
            button.setTextColor(holder.mBinding.recyButton.resources.getColorStateList(item.style.textColor,null))
        }
    }

    override fun getItemCount() = data.size
}

/*
 * Lists the titles of the pages in the shared ChooseBean.page list and hands the tapped Page to
 * the listener. It holds no data of its own. Any change to ChooseBean.page must therefore be
 * followed by a notify call on this adapter so the rows match.
 */
package com.bridelia.caringforemo.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridelia.caringforemo.databinding.FeaturesListRecyBinding
import com.bridelia.caringforemo.utils.http.ChooseBean
import com.bridelia.caringforemo.utils.http.domain.Page

class FeaturesAdapter : RecyclerView.Adapter<BaseBindingViewHolder<FeaturesListRecyBinding>>() {

    private val TAG = "FeaturesAdapter"
    private var block: ((Page) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<FeaturesListRecyBinding> {
        val viewHolder = parent.getViewHolder(FeaturesListRecyBinding::inflate)
        viewHolder.itemView.tag = viewHolder
        viewHolder.itemView.setOnClickListener {
            val vh = it.tag as BaseBindingViewHolder<*>
            val id = vh.absoluteAdapterPosition
            // The position is read at click time and used directly as an index into
            // ChooseBean.page.
            block?.invoke(ChooseBean.page[id])
        }
        return viewHolder
    }

    fun setOnItemClickListener(block: (Page) -> Unit) {
        this.block = block
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<FeaturesListRecyBinding>, position: Int) {
        val item = ChooseBean.page[position]
        (holder.mBinding.root as TextView).text = item.title
    }

    override fun getItemCount() = ChooseBean.page.size
}

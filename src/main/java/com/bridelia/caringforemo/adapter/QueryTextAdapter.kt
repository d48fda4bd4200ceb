/*
 * Shows a newest-first list of numbered text entries in a RecyclerView. Each row is inflated from
 * QueryTextRecyBinding and filled from the text of a Vc that was added through setVc.
 */
package com.bridelia.caringforemo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridelia.caringforemo.bean.ble.parse.Vc
import com.bridelia.caringforemo.databinding.QueryTextRecyBinding

class QueryTextAdapter :
    RecyclerView.Adapter<BaseBindingViewHolder<QueryTextRecyBinding>>() {

    private val TAG = "QueryTextAdapter"
    private val data:ArrayList<Vc> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<QueryTextRecyBinding> {
        val viewHolder = parent.getViewHolder(QueryTextRecyBinding::inflate)
        return viewHolder
    }

    /**
     * Numbers the entry from the count held before the insert, so with two entries already held
     * the new text becomes "3. " plus the old text. The passed object's text is changed in place,
     * and insertion at index 0 puts the latest entry on top.
     */
    fun setVc(vc: Vc) {
        vc.text = (data.size + 1).toString() + ". " + vc.text;
        data.add(0, vc)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<QueryTextRecyBinding>, position: Int) {
        // A position outside the list falls back to a new Vc instead of throwing.
        val vc = data.getOrElse(position) {
            Vc()
        }
        holder.mBinding.run {
            if (vc.text != ""){
                recyQueryTxt.text = vc.text
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

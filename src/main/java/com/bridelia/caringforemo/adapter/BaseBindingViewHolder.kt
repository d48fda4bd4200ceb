/*
 * Wraps a ViewBinding in a RecyclerView holder so adapters reach views through mBinding. The
 * secondary constructor and getViewHolder inflate the binding with the parent but without
 * attaching it, as RecyclerView requires.
 */
package com.bridelia.caringforemo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseBindingViewHolder<T : ViewBinding>(val mBinding: T) :
    RecyclerView.ViewHolder(mBinding.root) {
    constructor(
        parent: ViewGroup,
        creator: (LayoutInflater, ViewGroup, Boolean) -> T
    ) : this(
        creator(LayoutInflater.from(parent.context), parent, false)
    )
}

fun <T : ViewBinding> ViewGroup.getViewHolder(creator: (LayoutInflater, ViewGroup, Boolean) -> T): BaseBindingViewHolder<T> =
    BaseBindingViewHolder(this, creator)

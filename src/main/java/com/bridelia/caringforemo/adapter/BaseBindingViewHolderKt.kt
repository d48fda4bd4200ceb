@file:JvmName("BaseBindingViewHolderKt")

package com.bridelia.caringforemo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Shorthand that takes a binding's inflate reference, for example BleListRecyBinding::inflate.
 */
fun <T : ViewBinding> ViewGroup.getViewHolder(creator: (LayoutInflater, ViewGroup, Boolean) -> T): BaseBindingViewHolder<T> =
    BaseBindingViewHolder(this, creator)

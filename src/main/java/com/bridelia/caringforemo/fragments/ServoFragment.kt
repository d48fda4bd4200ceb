/*
 * Builds a grid of command buttons from PageBean.page: its title fills the bar, its buttonList
 * becomes ButtonBeans and its spanCount sets the column count. Tapping a button passes the value
 * the adapter reports straight to BleUtils.write. The header's device id view is handed to
 * DestroyFragment through setID.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bridelia.caringforemo.adapter.ButtonListAdapter
import com.bridelia.caringforemo.base.DestroyFragment
import com.bridelia.caringforemo.bean.button.ButtonBean
import com.bridelia.caringforemo.bean.button.ButtonStyle
import com.bridelia.caringforemo.databinding.FragmentServoBinding
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.bridelia.caringforemo.utils.http.PageBean

class ServoFragment : DestroyFragment() {

    private var _binding: FragmentServoBinding? = null
    private val binding get() = _binding!!
    private val buttonAdapter by lazy { ButtonListAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServoBinding.inflate(inflater, container, false)

        // Read once at creation; later changes to PageBean.page do not update it.
        binding.barTitle.text = PageBean.page.title

        return binding.root
    }

    override fun setID(): TextView {
        return binding.includeHeader.deviceId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val page = PageBean.page
        // Copies each page button in order, mapping its style through ButtonStyle.getButtonStyle;
        // an empty buttonList gives an empty grid.
        val buttonList = mutableListOf<ButtonBean>()
        page.buttonList.forEach {
            buttonList.add(ButtonBean(it.text, it.cmd, ButtonStyle.getButtonStyle(it.style)))
        }

        binding.recyList.apply {
            // GridLayoutManager throws if spanCount is below 1.
            layoutManager = GridLayoutManager(requireContext(), page.spanCount)
            buttonAdapter.setData(buttonList)
            adapter = buttonAdapter
        }

        buttonAdapter.setOnItemListener {
            BleUtils.write(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until onCreateView runs again.
        _binding = null
    }
}

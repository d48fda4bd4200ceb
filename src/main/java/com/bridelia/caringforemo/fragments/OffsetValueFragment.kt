/*
 * Runs a device debug and offset screen where each button writes one command byte over BLE. All
 * buttons share one onClick, which refuses every button but button_debug until debug mode is
 * entered, and locks again when settings are exited. The two double-foot buttons also show or hide
 * the redeem, greyLine1 and testModule views. Shutting down navigates back after a delay.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.base.DestroyFragment
import com.bridelia.caringforemo.databinding.FragmentOffsetValueBinding
import com.bridelia.caringforemo.utils.ble.BleUtils

class OffsetValueFragment : DestroyFragment(), View.OnClickListener {
    private var _binding: FragmentOffsetValueBinding? = null
    /**
     * Reading this while _binding is null throws. onCreateView assigns it before onViewCreated
     * registers the listeners.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOffsetValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * Hands the header's device-id TextView to the DestroyFragment base. It reads binding, so it
     * needs the view to exist.
     */
    override fun setID(): TextView {

        return binding.includeHeader.deviceId
    }

    /**
     * All seventeen buttons use this fragment as their listener, so onClick picks the command by
     * view id.
     */
    private fun initListener() {
        binding.buttonDebug.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        binding.buttonExitSettings.setOnClickListener(this)
        binding.buttonShutDown.setOnClickListener(this)
        binding.buttonDoubleFoot.setOnClickListener(this)
        binding.buttonDoubleFootOffset.setOnClickListener(this)
        binding.buttonNormalWalking.setOnClickListener(this)
        binding.buttonGoLeft.setOnClickListener(this)
        binding.buttonAction1.setOnClickListener(this)
        binding.buttonGoRight.setOnClickListener(this)
        binding.leftAdd1.setOnClickListener(this)
        binding.leftAdd2.setOnClickListener(this)
        binding.leftAdd3.setOnClickListener(this)
        binding.allClear.setOnClickListener(this)
        binding.rightAdd1.setOnClickListener(this)
        binding.rightAdd2.setOnClickListener(this)
        binding.rightAdd3.setOnClickListener(this)
    }

    /**
     * The three views always change together. Before either double-foot button is pressed, their
     * state comes from the layout.
     */
    fun showOrHide(show: Boolean) {
        binding.redeem.visibility = if (show) View.VISIBLE else View.GONE
        binding.greyLine1.visibility = if (show) View.VISIBLE else View.GONE
        binding.testModule.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Until debug mode is entered, only the debug button sends a command
    var firstclick: Boolean = true
    override fun onClick(v: View?) {
        val id = v!!.id
        // For example, with firstclick true, tapping left_add_1 shows the hint and writes nothing.
        // After button_debug, the same tap writes its byte.
        if (firstclick && id != R.id.button_debug) {
            show(getString(R.string.into_the_debug_mode_first))
            return
        }
        when (id) {
            R.id.button_debug -> {
                BleUtils.write(0x04)
                // Set after the write is issued, this unlocks every other button until exit
                // settings sets it back to true.
                firstclick = false
            }

            R.id.button_double_foot_offset -> {
                BleUtils.write(0x33)
                showOrHide(true)
            }

            R.id.button_double_foot -> {
                BleUtils.write(0x32)
                showOrHide(false)
            }

            R.id.button_normal_walking -> BleUtils.write(0x3C)
            R.id.button_shut_down -> {
                BleUtils.write(0x0A)
                // The shutdown byte is written first, and the screen navigates up 500 ms later on
                // the main looper, unless it has been left by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) findNavController().navigateUp()
                }, 500)
            }

            R.id.button_reset -> BleUtils.write(0x0B) //重置
            R.id.button_exit_settings -> {
                BleUtils.write(0x09)
                // Locks the screen again, so debug must be tapped before any other command is
                // sent.
                firstclick = true
            }

            // The clear, left and right offset buttons each send their own fixed byte and change
            // no local state.
            R.id.all_clear -> BleUtils.write(0x4F)
            R.id.left_add_1 -> BleUtils.write(0x47)
            R.id.right_add_1 -> BleUtils.write(0x4B)
            R.id.left_add_2 -> BleUtils.write(0x48)
            R.id.right_add_2 -> BleUtils.write(0x4C)
            R.id.left_add_3 -> BleUtils.write(0x49)
            R.id.right_add_3 -> BleUtils.write(0x4D)
            R.id.button_go_left -> BleUtils.write(0x0E)
            R.id.button_go_right -> BleUtils.write(0x0F)
            R.id.button_action_1 -> BleUtils.write(0x26)
        }
    }
}

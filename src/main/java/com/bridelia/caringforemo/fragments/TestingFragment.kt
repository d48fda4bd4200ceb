/*
 * Maps nine buttons one to one onto the single-byte BLE commands 0x13 through 0x1B. Each tap
 * writes its byte through BleUtils, with no reply handling and no state kept. go_to_test writes
 * 0x13, the same byte as ScardFragment's button with that id.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.base.BaseFragment
import com.bridelia.caringforemo.databinding.FragmentTesttingBinding
import com.bridelia.caringforemo.utils.ble.BleUtils

class TestingFragment : BaseFragment(), OnClickListener {

    private var _binding: FragmentTesttingBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTesttingBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    private fun initListener() {
        // Hands the header's device id view to the base class before the listeners are set.
        setDeviceID(binding.includeHeader.deviceId)
        binding.goToTest.setOnClickListener(this)
        binding.testMic.setOnClickListener(this)
        binding.testCamera.setOnClickListener(this)
        binding.testLaser.setOnClickListener(this)
        binding.testSensor.setOnClickListener(this)
        binding.testTouch.setOnClickListener(this)
        binding.testImu.setOnClickListener(this)
        binding.testExit.setOnClickListener(this)
        binding.testOff.setOnClickListener(this)
    }

    /**
     * Each id sends exactly one byte; a null view or an unknown id sends nothing, and repeated
     * taps resend the same byte.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_to_test -> {
                // 0x13 starts a run of consecutive bytes; each following button, in the order its
                // listener was set, takes the next value up to 0x1B.
                BleUtils.write(0x13)
            }

            R.id.test_mic -> {
                BleUtils.write(0x14)
            }

            R.id.test_camera -> {
                BleUtils.write(0x15)
            }

            R.id.test_laser -> {
                BleUtils.write(0x16)
            }

            R.id.test_sensor -> {
                BleUtils.write(0x17)
            }

            R.id.test_touch -> {
                BleUtils.write(0x18)
            }

            R.id.test_imu -> {
                BleUtils.write(0x19)
            }

            R.id.test_exit -> {
                BleUtils.write(0x1A)
            }

            R.id.test_off -> {
                BleUtils.write(0x1B)
            }
        }
    }
}

/*
 * Sends single-byte BLE commands for SD card work: five buttons each write one fixed byte through
 * BleUtils, and the all-in button replays four of those bytes on a timer. Each timed step runs on
 * mainHandler, with its delay counted from the tap: 200 ms, 3200 ms, 93200 ms and 108200 ms. A
 * further 2000 ms later the popup closes and devices disconnect. onDestroy clears every pending
 * step.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import com.clj.fastble.BleManager
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.base.BaseFragment
import com.bridelia.caringforemo.databinding.FragmentScardBinding
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.lxj.xpopup.XPopup

class ScardFragment : BaseFragment(), OnClickListener {

    private var _binding: FragmentScardBinding? = null
    private val binding get() = _binding!!
    // Runs the all-in steps; those still pending are dropped when the screen goes.
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    private fun initListener() {
        // Hands the header's device id view to the base class.
        setDeviceID(binding.includeHeader.deviceId)
        binding.goToTest.setOnClickListener(this)
        binding.sdInfo.setOnClickListener(this)
        binding.sdFormet.setOnClickListener(this)
        binding.rebuildDir.setOnClickListener(this)
        binding.downloadRes.setOnClickListener(this)
        binding.allIn.setOnClickListener(this)
    }

    /**
     * A null view or an unknown id matches no branch and sends nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_to_test -> {
                BleUtils.write(0x13)
            }

            R.id.sd_info -> {
                BleUtils.write(0x5A)
            }

            R.id.sd_formet -> {
                BleUtils.write(0x5B)
            }

            R.id.rebuild_dir -> {
                BleUtils.write(0x5C)
            }

            R.id.download_res -> {
                BleUtils.write(0x5D)
            }

            R.id.all_in -> {
                // Runs the four SD card steps one after another on fixed delays
                val loading = XPopup.Builder(requireContext())
                    .customHostLifecycle(lifecycle)
                    .dismissOnTouchOutside(false)
                    .asLoading("sd info")

                // Disabled so a second tap cannot queue an overlapping run; it is re-enabled at
                // the 108200 ms step.
                binding.allIn.isEnabled = false

                mainHandler.postDelayed({
                    loading.show()
                    BleUtils.write(0x5A)
                }, 200)
                mainHandler.postDelayed({
                    loading.setTitle("sd format")
                    BleUtils.write(0x5B)
                }, 1000 * 3 + 200)
                mainHandler.postDelayed({
                    loading.setTitle("rebuild dir")
                    BleUtils.write(0x5C)
                }, 1000 * 90 + 3200)
                // 108200 ms is 15 s after the rebuild step at 93200 ms.
                mainHandler.postDelayed({
                    loading.setTitle("download resource")
                    BleUtils.write(0x5D)
                    binding.allIn.isEnabled = true
                    // Queued from inside the last step, so it fires 110200 ms after the tap.
                    mainHandler.postDelayed({
                        loading.dismiss()
                        // Calls BleManager directly rather than going through BleUtils, dropping
                        // every connection.
                        BleManager.getInstance().disconnectAllDevice()
                    }, 2000)
                }, 108200)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every callback and message on this handler, including the nested
        // one if it is already queued.
        mainHandler.removeCallbacksAndMessages(null)
    }
}

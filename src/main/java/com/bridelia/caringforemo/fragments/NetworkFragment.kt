/*
 * Sends Wi-Fi list, Wi-Fi join, OTA and device-ID requests to the device over BLE from button
 * taps, and turns the device's JSON replies into toasts or a pickable SSID list. Each tap writes a
 * request, and three of the four buttons also show a loading dialog bound to the fragment
 * lifecycle. Replies arrive later through the LiveEventBus observer, whose callbacks close the
 * dialog before reporting. onCreateView must assign the binding before initView, initLiveBus and
 * initListener run, because all three read it.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.base.BaseFragment
import com.bridelia.caringforemo.bean.ble.parse.ParseResultJson
import com.bridelia.caringforemo.bean.ble.parse.ParseWifiListJson
import com.bridelia.caringforemo.databinding.FragmentNetworkBinding
import com.bridelia.caringforemo.utils.ble.BleJsonEvent
import com.bridelia.caringforemo.utils.ble.BleJsonUtil
import com.bridelia.caringforemo.utils.ble.BleRequestUtil
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.bridelia.caringforemo.view.Loading
import com.lxj.xpopup.XPopup

class NetworkFragment : BaseFragment() {
    private var _binding: FragmentNetworkBinding? = null
    /**
     * Reading this while _binding is null throws, so binding can only be used after onCreateView
     * assigns it.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNetworkBinding.inflate(inflater, container, false)
        initView()
        initLiveBus()
        initListener()
        return binding.root
    }

    private fun initView() {
        setDeviceID(binding.includeHeader.deviceId)
    }

    private fun initLiveBus() {
        // Every BleJsonEvent body is passed to all three parsers below, and the observer is tied
        // to the view's lifecycle, so a new view does not add a second one.
        LiveEventBus.get(BleJsonEvent::class.java).observe(viewLifecycleOwner) {
            // A result of 1 counts as success and any other value as failure. The toast is shown
            // from the dismiss callback, so it comes after the loading dialog has closed.
            ParseResultJson.wifi(it.body) {
                Loading.dismiss {
                    if (it == 1) {
                        show(getString(R.string.connection_successful))
                    } else {
                        show(getString(R.string.connection_failed))
                    }
                }
            }

            ParseWifiListJson.wifiList(it.body) { success, list ->
                Loading.dismiss {
                    if (success == 1) {
                        // Names are kept in list order, so the tapped index i points back to the
                        // same SSID. Duplicate SSIDs appear as separate rows.
                        val wifiNames = list.map { it.ssid }.toTypedArray()
                        XPopup.Builder(context)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .asBottomList(getString(R.string.sync_wifi_list), wifiNames) { i, text ->
                                binding.wifiSsid.setText(wifiNames[i])
                            }
                            .show()
                    } else {
                        show(getString(R.string.sync_failure))
                    }
                }
            }

            ParseResultJson.ota(it.body) {
                Loading.dismiss {
                    if (it == 1) {
                        show(getString(R.string.successful_operation))
                    } else {
                        show(getString(R.string.operation_failed))
                    }
                }
            }

        }
    }

    private fun initListener() {
        binding.getList.setOnClickListener {
            BleUtils.write(BleJsonUtil.wifiList())
            // The loading dialog opened here is closed by whichever parser callback above handles
            // the reply.
            Loading.show(requireContext(),lifecycle)
        }
        binding.wifiSync.setOnClickListener {
            val ssid = binding.wifiSsid.text.toString()
            // Only an exactly empty SSID is rejected. A name made of spaces, or an empty password,
            // is sent as typed.
            if (ssid == "") {
                show(getString(R.string.ssid_not_empty))
                return@setOnClickListener
            }
            val password = binding.wifiPassword.text.toString()
            BleUtils.write(BleJsonUtil.wifi(ssid, password))
            Loading.show(requireContext(),lifecycle)
        }

        binding.update.setOnClickListener {
            // Here the dialog is shown before the write, the reverse of the other two buttons.
            Loading.show(requireContext(),lifecycle)
            BleUtils.write(BleJsonUtil.ota())
        }
        binding.getDeviceId.setOnClickListener {
            // No loading dialog is shown for this request.
            BleUtils.write(BleRequestUtil.getDeviceID())
        }

    }
}

/*
 * Screen that asks the connected device to start a firmware update and reports the result. A
 * button tap shows the loading indicator and writes the OTA JSON command through BleUtils. The
 * reply comes back as a BleJsonEvent and is parsed by ParseResultJson.ota. After the indicator
 * closes, the screen shows success and navigates back, or shows failure.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.base.DestroyFragment
import com.bridelia.caringforemo.bean.ble.parse.ParseResultJson
import com.bridelia.caringforemo.databinding.FragmentUpdateFirmwareBinding
import com.bridelia.caringforemo.utils.ble.BleJsonEvent
import com.bridelia.caringforemo.utils.ble.BleJsonUtil
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.bridelia.caringforemo.view.Loading

class UpdateFirmwareFragment:DestroyFragment() {
    private var _binding: FragmentUpdateFirmwareBinding?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUpdateFirmwareBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initLiveBus()
    }

    private fun initLiveBus() {
        // Every BleJsonEvent posted while this fragment's lifecycle is active goes to
        // ParseResultJson.ota, whose callback supplies the result code.
        LiveEventBus.get(BleJsonEvent::class.java).observe(this){
            ParseResultJson.ota(it.body) {
                Loading.dismiss {
                    // The result is handled only after the loading indicator has been dismissed,
                    // and only code 1 counts as success.
                    if (it==1){
                        show(getString(R.string.successful_operation))
                        findNavController().navigateUp()
                    }else{
                        show(getString(R.string.operation_failed))
                    }

                }
            }
        }
    }

    override fun setID(): TextView = binding.includeHeader.deviceId

    private fun initListener() {
        binding.updateFirmware.setOnClickListener {
            // The indicator receives the fragment's lifecycle and stays up until a reply is parsed
            // in initLiveBus.
            Loading.show(requireContext(),lifecycle)
            BleUtils.write(BleJsonUtil.ota())
        }
    }
    /**
     * This non-null accessor throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
}

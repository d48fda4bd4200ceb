/*
 * Shows a vertical list of features and sends a tapped item to another screen through the
 * Navigation component. Items whose status is true choose their destination by theme. All other
 * items are stored in the shared PageBean.page field and open the servo screen. When the fragment
 * is destroyed, it shuts down the BLE manager inherited from BaseFragment.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.adapter.FeaturesAdapter
import com.bridelia.caringforemo.base.BaseFragment
import com.bridelia.caringforemo.databinding.FragmentChoseBinding
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.bridelia.caringforemo.utils.http.PageBean

class ChoseFragment : BaseFragment() {

    /**
     * Backing field for the view binding, assigned in onCreateView; the binding getter throws if
     * it is read while this is null.
     */
    private var _binding: FragmentChoseBinding? = null
    private val binding get() = _binding!!
    /**
     * Created on first use and kept as a fragment field, so the same adapter instance is reused if
     * the view is recreated.
     */
    private val featuresAdapter by lazy { FeaturesAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChoseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyFeaturesList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = featuresAdapter
        }
        featuresAdapter.run {
            setOnItemClickListener {
                if (it.status){
                    // Both sides are lowercased, so theme matching ignores case. A theme matching
                    // none of the branches does nothing.
                    when(it.theme.lowercase()){
                        "updatefirmware".lowercase() -> {
                            findNavController().navigate(R.id.action_choseFragment_to_updateFirmwareFragment)
                        }
                        "offsetValue".lowercase() -> {
                            findNavController().navigate(R.id.action_choseFragment_to_offsetValueFragment2)
                        }
                        "query_text".lowercase() -> {
                            findNavController().navigate(R.id.action_choseFragment_to_queryTextFragment)
                        }
                        "rebuild_file_system".lowercase() -> {
                            findNavController().navigate(R.id.action_choseFragment_to_scardFragment)
                        }
                        "network".lowercase() -> {
                            findNavController().navigate(R.id.networkFragment)
                        }
                        "testing".lowercase() -> {
                            findNavController().navigate(R.id.testingFragment)
                        }
                    }
                }else{
                    // Set before navigating so the chosen item is already in place when the servo
                    // screen opens.
                    PageBean.page = it
                    findNavController().navigate(R.id.action_choseFragment_to_servoFragment)
                }
            }
        }


    }


    /**
     * Runs only when the fragment itself is destroyed, not when its view is torn down for
     * back-stack navigation. The BLE connection therefore stays open while other screens are
     * pushed on top.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleUtils.stopNotify()
        bleManager.disconnectAllDevice()
        bleManager.destroy()
    }
}

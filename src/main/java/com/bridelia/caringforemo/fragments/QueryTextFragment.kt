/*
 * Drives a BLE text query screen: on view creation it subscribes to BleJsonEvent, shows a blocking
 * loading popup, arms a 5000 ms timeout and writes a debug request through BleUtils. Each event
 * cancels the timeout and is parsed by ParseRspDebugJson.debug. On success the popup closes and
 * non-empty text goes to the list adapter; on failure the timeout title shows and navigation goes
 * up 3000 ms later. onBackPressed sets the back flag and writes a "vc_end" request, so the next
 * successful reply navigates up. The observer is registered before initData sends its request, so
 * the reply has a listener when it arrives.
 */
package com.bridelia.caringforemo.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bridelia.caringforemo.adapter.QueryTextAdapter
import com.bridelia.caringforemo.base.BaseFragment
import com.bridelia.caringforemo.bean.ble.parse.ParseRspDebugJson
import com.bridelia.caringforemo.databinding.FragmentQueryTextBinding
import com.bridelia.caringforemo.utils.ble.BleJsonEvent
import com.bridelia.caringforemo.utils.ble.BleJsonUtil
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.bridelia.caringforemo.utils.http.ChooseBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

class QueryTextFragment : BaseFragment() {

    private var _binding: FragmentQueryTextBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val queryTextAdapter by lazy { QueryTextAdapter() }

    /**
     * Assigned in onCreateView; onBackPressed and onDestroy both use it, so onCreateView must have
     * run first.
     */
    lateinit var loadingPopup: LoadingPopupView
    /**
     * Set by onBackPressed and cleared by the next successful reply, so only that one reply
     * navigates up.
     */
    var back = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQueryTextBinding.inflate(inflater, container, false)

        // Neither an outside touch nor the back key closes it, so only this class's own dismiss
        // calls do.
        loadingPopup = XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("sync", LoadingPopupView.Style.ProgressBar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveBus()
        initData()
        initView()
    }

    fun onBackPressed() {
        back = true
        loadingPopup.setTitle("wait").show()
        BleUtils.write(BleJsonUtil.debug("vc_end"))
    }

    /**
     * Uses the main looper, so the timeout task touches the popup and navigation on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs only if no BLE event arrives within 5000 ms of initData and the screen is still there.
     * It shows the timeout title, then navigates up 3000 ms later.
     */
    private val task = Runnable {
        loadingPopup.setTitle("Timeout, back to previous level")
        loadingPopup.delayDismissWith(3000) {
            findNavController().navigateUp()
        }
    }

    private fun initLiveBus() {
        LiveEventBus.get(BleJsonEvent::class.java).observe(this@QueryTextFragment) {
            // Any reply, whether it parses or not, stops the pending 5000 ms timeout.
            handler.removeCallbacks(task)

            // On success the popup closes and the screen leaves if back is set. On error the popup
            // is reopened if hidden, retitled, and navigation up follows 3000 ms later.
            ParseRspDebugJson.debug(it.body,
                block = {
                    loadingPopup.dismiss()
                    if (back) {
                        back = false
                        findNavController().navigateUp()
                    }
                    if (it.text != "")
                        queryTextAdapter.setVc(it)
                },
                error = {
                    if (!loadingPopup.isShow) loadingPopup.setTitle("").show()
                    loadingPopup.setTitle("Timeout, back to previous level")
                    loadingPopup.delayDismissWith(3000) {
                        findNavController().navigateUp()
                    }
                })
        }
    }

    private fun initData() {
        // Shows the popup before arming the timeout and writing, so a quick reply's dismiss finds
        // it open.
        loadingPopup.show()
        handler.postDelayed(task, 5000)

        BleUtils.write(BleJsonUtil.debug())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving before any reply drops the timeout and closes its popup.
        handler.removeCallbacks(task)
        loadingPopup.dismiss()
        // With one or no entries in ChooseBean.page, notifications stop and every device is
        // disconnected before bleManager is destroyed; otherwise the connection stays up.
        if (ChooseBean.page.size <= 1) {
            BleUtils.stopNotify()
            bleManager.disconnectAllDevice()
            bleManager.destroy()
        }
    }

    private fun initView() {
        binding.recyQueryTextList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = queryTextAdapter
        }

    }
}

/*
 * Lets the user scan for BLE devices that advertise one service, pick one from a list, connect to
 * it, and then opens a follow-up screen chosen from what the server returns for that device.
 * onCreate sets up the BLE manager and the scan rule. onViewCreated requests permissions, then
 * checks BLE support, and wires the list, the scan button and the Bluetooth on/off listener. The
 * scan button's label also serves as the scan state, and the stopped flag is shared between
 * stopScan and the scan callback. A tap on a device shows the loading view and calls connect,
 * which tries a second time on failure and, on success, stores the device in BleUtils before
 * calling Api.
 */
package com.bridelia.caringforemo.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.hjq.permissions.XXPermissions
import com.bridelia.caringforemo.PermissionInterceptor
import com.bridelia.caringforemo.R
import com.bridelia.caringforemo.SERVICE_UUID
import com.bridelia.caringforemo.adapter.BleListAdapter
import com.bridelia.caringforemo.base.BaseFragment
import com.bridelia.caringforemo.databinding.FragmentConectBinding
import com.bridelia.caringforemo.utils.ble.BleUtils
import com.bridelia.caringforemo.utils.http.ChooseBean
import com.bridelia.caringforemo.utils.http.PageBean
import com.bridelia.caringforemo.utils.http.api.Api
import com.bridelia.caringforemo.view.Loading
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import java.util.UUID
import kotlinx.coroutines.launch

class ConnectFragment : BaseFragment() {

    /**
     * Set in onCreateView; binding throws on access before that, since it unwraps with !!.
     */
    private var _binding: FragmentConectBinding? = null
    private val binding get() = _binding!!
    /**
     * Built on first use and kept for the life of this fragment instance, so a recreated view
     * reuses the same adapter.
     */
    private val bleListAdapter: BleListAdapter by lazy { BleListAdapter() }
    // Set when the user stops the scan, so its end does not start a new one.
    private var stopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The manager is configured with up to 3 reconnects 200 ms apart, writes split into
        // 20-byte pieces, a 10 s connect timeout and a 5 s operation timeout.
        super.onCreate(savedInstanceState)
        //初始化蓝牙模块
        bleManager
            .enableLog(false)
            .setReConnectCount(3, 200)
            .setSplitWriteNum(20)
            .setConnectOverTime(10000)
            .setOperateTimeout(5000)

        // The rule is set here, before the view exists, so it is already in place when the first
        // scan starts.
        initScanRule()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConectBinding.inflate(inflater, container, false)
        // Every time the view is created, any connected device is dropped, so coming back to this
        // screen starts without a connection.
        bleManager.disconnectAllDevice()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermission()
        initListener()
    }

    private fun initScanRule() {
        // Only advertisers of SERVICE_UUID reach onScanning, and each scan ends after 10 s, which
        // then runs onScanFinished.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString(SERVICE_UUID))) // 只扫描指定的服务的设备
            .setAutoConnect(false) // 连接时的autoConnect参数
            .setScanTimeOut(10000) // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    private fun initListener(){
        bluetoothReceiver.setOnBluetoothChanged {
            if (it == BluetoothAdapter.STATE_OFF) {
                show(getString(R.string.bluetooth_is_off_please_turn_it_on))
                // A running scan ends here, while this screen can still take its result.
                stopScan()
                // Popping and then navigating to connectFragment replaces this screen with a new
                // instance, whose onCreate sets up the manager and scan rule again.
                findNavController().popBackStack()
                findNavController().navigate(R.id.connectFragment)
                bleListAdapter.clearData()
            } else if(it == BluetoothAdapter.STATE_ON) {
                // Resetting the label to start_scan makes the next click start a scan rather than
                // stop one.
                binding.scanBtn.text = getString(R.string.start_scan)
                bleListAdapter.clearData()
            }
        }
        // 设备列表
        binding.bleList.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = bleListAdapter
        }
        // The loading view is tied to this lifecycle; connect's failure path or the server request
        // closes it.
        bleListAdapter.setOnItemListener {
            Loading.show(requireContext(), lifecycle)
            connect(it)
        }
        // 扫描按钮
        binding.scanBtn.setOnClickListener {
            if(bleManager.isBlueEnable) {
                // The click handler branches on the current label, for example while scanning it
                // reads stop_scan, so a click cancels the scan; the two strings must differ for
                // this to work.
                if (getString(R.string.start_scan) == binding.scanBtn.text.toString()) {
                    // A scan only starts when GPS or network location is on; otherwise the
                    // settings dialog is shown and the label stays at start_scan.
                    if (!isLocServiceEnable(requireContext())) {
                        alertConfirm()
                    } else {
                        startScan()
                    }
                } else if (getString(R.string.stop_scan) == binding.scanBtn.text.toString()) {
                    stopScan()
                }
            }
            else {
                show(getString(R.string.please_turn_on_bluetooth))
            }
        }
    }


    private fun checkPermission() {
        // checkBLe runs only when all five permissions are granted; if any is refused, no support
        // check or Bluetooth enabling happens.
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.BLUETOOTH_CONNECT)
            .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
            .permission(Manifest.permission.BLUETOOTH_SCAN)
            .interceptor(PermissionInterceptor())
            .request() { permissions, all ->
                if (all) {
                    checkBLe()
                }
            }
    }

    private fun startScan() {
        // Cleared so that a scan the user started may restart itself after an empty result.
        stopped = false
        bleManager.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // Each scan starts with an empty list, and onScanning then adds each device as it
                // is found.
                bleListAdapter.clearData()
                binding.scanBtn.text = getString(R.string.stop_scan)
            }

            override fun onScanning(result: BleDevice?) {
                bleListAdapter.setData(result)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                // An empty result starts a new scan at once, so scanning repeats until at least
                // one device is found or the user stops it; a null list does not restart.
                if(!stopped && scanResultList != null && scanResultList.isEmpty()){
                    startScan()
                }
                // This runs even after a restart was started above; the restarted scan's
                // onScanStarted then sets the label back to stop_scan.
                binding.scanBtn.text = getString(R.string.start_scan)
            }
        })
    }

    private fun stopScan() {
        // Set before cancelScan so that the onScanFinished it causes sees the flag and does not
        // start a new scan.
        stopped = true
        bleManager.cancelScan()
    }

    private fun isLocServiceEnable(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network: Boolean = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider being on is enough, for example GPS off but network on gives true.
        return gps || network
    }

    private fun alertConfirm() {
        XPopup.Builder(requireContext())
            .asConfirm(getString(R.string.location_not_enabled),getString(R.string.settings_location_turn_on),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        val intent = Intent()
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The activity is started through the context rather than the fragment, so
                        // a new task flag is set.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            requireContext().startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            // The location settings activity may not be found.
                            // In that case show the general settings.

                            // General settings activity
                            intent.setAction(Settings.ACTION_SETTINGS)
                            // Fallback to the general settings screen; if that also fails, the
                            // error is only printed and the dialog just closes.
                            try {
                                requireContext().startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            .show()
    }

    /**
     * Check ble
     */
    private fun checkBLe() {
        // Checks run in order: library BLE support, then an adapter on the device, then Bluetooth
        // is turned on if it is off; no scan is started here.
        if (!bleManager.isSupportBle) {
            show(getString(R.string.low_ble_not_supported))
            return
        }
        val bluetoothAdapter = requireActivity().getSystemService(BluetoothManager::class.java).getAdapter()
        if (bluetoothAdapter == null) {
            show(getString(R.string.device_ble_not_support))
            return
        }
        if(!bluetoothAdapter.isEnabled)
            bleManager.enableBluetooth()
    }

    /**
     * again is true for a tap, so the first failure calls connect(ble, false) and the second one
     * reports the error, which gives two attempts per tap on top of the manager's reconnect count.
     */
    private fun connect(ble: BleDevice, again: Boolean = true) {
        bleManager.connect(ble,object : BleGattCallback() {
            override fun onStartConnect() {
               // 正在连接
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                // 连接失败: connects once more, then closes the loading and reports the failure
                if (again) {
                    connect(ble, false)
                } else {
                    Loading.dismiss {}
                    show(getString(R.string.connection_failed))
                }
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                // 连接成功 -- 判断是否有权限
                // 保存连接上的设备为全局变量
                BleUtils.bleDevice = ble
                // The device is stored first, then notifications are started and the device ID is
                // read for the request below.
                BleUtils.startNotify()
                lifecycleScope.launch {
                    try {
                        // Runs in lifecycleScope, so the request is cancelled if the fragment's
                        // lifecycle ends before it returns.
                        val debug = Api.api.getDebugInfo(BleUtils.getDeviceID())
                        Loading.dismiss {}
                        // Routing: with code 200 and exactly one page, status true picks a screen
                        // by theme and status false opens the servo screen with PageBean set; any
                        // other page count, zero included, opens the choose screen.
                        if(debug.code == 200){
                            if(debug.pageList.size == 1){
                                ChooseBean.page = debug.pageList
                                val nav = debug.pageList[0]
                                if(nav.status){
                                    // 跳转到次级页面
                                    val theme = nav.theme.lowercase()
                                    // Both sides are lowercased, so matching ignores case, for
                                    // example "OffsetValue" matches; a theme outside this list
                                    // navigates nowhere and the user stays on this screen.
                                    when (theme) {
                                        "updatefirmware".lowercase() -> findNavController().navigate(R.id.action_connectFragment_to_updateFirmwareFragment)
                                        "offsetValue".lowercase() -> findNavController().navigate(R.id.action_connectFragment_to_offsetValueFragment2)
                                        "query_text".lowercase() -> findNavController().navigate(R.id.action_connectFragment_to_queryTextFragment)
                                        "rebuild_file_system".lowercase() -> findNavController().navigate(R.id.action_connectFragment_to_scardFragment)
                                        "network".lowercase() -> findNavController().navigate(R.id.networkFragment)
                                        "testing".lowercase() -> findNavController().navigate(R.id.testingFragment)
                                    }
                                }
                                else {
                                    PageBean.page = debug.pageList[0]
                                    findNavController().navigate(R.id.action_connectFragment_to_servoFragment)
                                }
                            }
                            else {
                                ChooseBean.page = debug.pageList
                                findNavController().navigate(R.id.action_connectFragment_to_choseFragment)
                            }
                        }
                        else
                            throw Exception(getString(R.string.no_permission))
                    }catch (e: Exception){
                        e.printStackTrace()
                        // Any failure, including a non-200 code thrown above with the
                        // no_permission text, closes the loading view, disconnects in its callback
                        // and shows the message.
                        Loading.dismiss { bleManager.disconnectAllDevice() }
                        show(e.message.toString())
                    }
                }
            }

            // Disconnects are not handled here, so a dropped link does not change this screen.
            override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
               // 断开连接
            }

        })
    }
}

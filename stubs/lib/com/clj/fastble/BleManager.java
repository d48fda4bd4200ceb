// Replacement for FastBle (com.clj.fastble, not served here), written from this app's calls.
// It does its work over android.bluetooth and reports every result on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings({"deprecation", "MissingPermission"})
public class BleManager {
    private static final String TAG = "BleManager";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private final List<BleDevice> scanResults = new ArrayList<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final Runnable scanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private void log(String message) {
        if (log) {
            Log.d(TAG, message);
        }
    }

    private BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return adapter() != null && adapter().isEnabled();
    }

    public void enableBluetooth() {
        if (adapter() != null) {
            adapter().enable();
        }
    }

    public void scan(BleScanCallback callback) {
        if (scanCallback != null || !isBlueEnable()) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        // Only the rule's service UUIDs become scan filters. The device-name and MAC filters that
        // FastBle's BleScanRuleConfig supports are not applied here.
        List<ScanFilter> filters = null;
        if (scanRule.getServiceUuids().length > 0) {
            filters = new ArrayList<>();
            for (UUID uuid : scanRule.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        scanResults.clear();
        bleScanCallback = callback;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                main.post(() -> {
                    if (scanCallback == this && !scanResults.contains(device)) {
                        log("found " + device.getMac());
                        scanResults.add(device);
                        callback.onScanning(device);
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                main.post(BleManager.this::cancelScan);
            }
        };
        main.post(() -> callback.onScanStarted(true));
        adapter().getBluetoothLeScanner().startScan(filters, new ScanSettings.Builder().build(), scanCallback);
        main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        main.removeCallbacks(scanTimeout);
        if (adapter().getBluetoothLeScanner() != null) {
            adapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
        BleScanCallback callback = bleScanCallback;
        List<BleDevice> found = new ArrayList<>(scanResults);
        main.post(() -> callback.onScanFinished(found));
    }

    // FastBle reports onConnectFail and returns null when Bluetooth is off, and otherwise returns
    // the BluetoothGatt. This stub starts the link without that check and returns nothing.
    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        new Link(device, callback, reConnectCount).start();
    }

    public void notify(BleDevice device, String service, String characteristic, BleNotifyCallback callback) {
        Link link = links.get(device.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, characteristic);
        if (c == null || !link.setNotification(c, true)) {
            main.post(() -> callback.onNotifyFailure(new BleException("notify not possible")));
            return;
        }
        link.notifyCallbacks.put(c.getUuid(), callback);
        // onNotifySuccess is posted as soon as the descriptor write is issued. FastBle waits for
        // onDescriptorWrite and reports a failure on an error status or timeout.
        main.post(callback::onNotifySuccess);
    }

    public boolean stopNotify(BleDevice device, String service, String characteristic) {
        Link link = links.get(device.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, characteristic);
        if (c == null) {
            return false;
        }
        link.notifyCallbacks.remove(c.getUuid());
        return link.setNotification(c, false);
    }

    public void write(BleDevice device, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        Link link = links.get(device.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(service, characteristic);
        if (c == null) {
            main.post(() -> callback.onWriteFailure(new BleException("not connected")));
            return;
        }
        int total = Math.max(1, (data.length + splitWriteNum - 1) / splitWriteNum);
        for (int i = 0; i < total; i++) {
            byte[] packet = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, (i + 1) * splitWriteNum));
            link.writes.add(new Packet(c, packet, i + 1, total, callback));
        }
        if (link.writing == null) {
            link.writeNext();
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            link.close(true);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
        scanResults.clear();
    }

    private static final class Packet {
        final BluetoothGattCharacteristic characteristic;
        final byte[] data;
        final int current;
        final int total;
        final BleWriteCallback callback;

        Packet(BluetoothGattCharacteristic characteristic, byte[] data, int current, int total, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.data = data;
            this.current = current;
            this.total = total;
            this.callback = callback;
        }
    }

    /** One GATT link to one device, with its writes queued one after another. */
    private final class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final ArrayDeque<Packet> writes = new ArrayDeque<>();
        final Runnable connectTimeout = () -> failed(new BleException("connect timeout"));
        final Runnable writeTimeout = () -> writeDone(false);
        final Runnable retry = () -> {
            closed = false;
            start();
        };
        int retriesLeft;
        BluetoothGatt gatt;
        boolean connected;
        boolean closed;
        Packet writing;

        Link(BleDevice device, BleGattCallback callback, int retriesLeft) {
            this.device = device;
            this.callback = callback;
            this.retriesLeft = retriesLeft;
        }

        void start() {
            links.put(device.getMac(), this);
            main.postDelayed(connectTimeout, connectOverTime);
            gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE);
        }

        BluetoothGattCharacteristic characteristic(String service, String characteristic) {
            BluetoothGattService s = connected ? gatt.getService(UUID.fromString(service)) : null;
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
        }

        /** Turns notifications on or off, on the link and in the characteristic's client configuration. */
        boolean setNotification(BluetoothGattCharacteristic c, boolean enable) {
            if (!gatt.setCharacteristicNotification(c, enable)) {
                return false;
            }
            BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            return true;
        }

        void failed(BleException exception) {
            if (closed || connected) {
                return;
            }
            close(false);
            if (retriesLeft-- > 0) {
                log("reconnect " + device.getMac());
                links.put(device.getMac(), this);
                main.postDelayed(retry, reConnectInterval);
            } else {
                callback.onConnectFail(device, exception);
            }
        }

        void close(boolean active) {
            main.removeCallbacks(connectTimeout);
            main.removeCallbacks(writeTimeout);
            main.removeCallbacks(retry);
            links.remove(device.getMac(), this);
            writes.clear();
            writing = null;
            if (closed) {
                return;
            }
            closed = true;
            boolean wasConnected = connected;
            connected = false;
            gatt.disconnect();
            gatt.close();
            if (wasConnected) {
                main.post(() -> callback.onDisConnected(active, device, gatt, BluetoothGatt.GATT_SUCCESS));
            }
        }

        void writeNext() {
            writing = writes.poll();
            if (writing == null) {
                return;
            }
            writing.characteristic.setValue(writing.data);
            writing.characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            main.postDelayed(writeTimeout, operateTimeout);
            if (!gatt.writeCharacteristic(writing.characteristic)) {
                main.post(() -> writeDone(false));
            }
        }

        void writeDone(boolean success) {
            main.removeCallbacks(writeTimeout);
            Packet packet = writing;
            if (packet == null) {
                return;
            }
            if (success) {
                packet.callback.onWriteSuccess(packet.current, packet.total, packet.data);
            } else {
                packet.callback.onWriteFailure(new BleException("write failed"));
                writes.removeIf(p -> p.callback == packet.callback);
            }
            writeNext();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (closed) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!g.discoverServices()) {
                        failed(new BleException("service discovery failed"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && connected) {
                    close(false);
                } else {
                    failed(new BleException("connection state " + newState + ", status " + status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (closed) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failed(new BleException("service discovery status " + status));
                    return;
                }
                main.removeCallbacks(connectTimeout);
                connected = true;
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            main.post(() -> writeDone(status == BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue().clone();
            main.post(() -> {
                BleNotifyCallback notify = notifyCallbacks.get(c.getUuid());
                if (notify != null) {
                    notify.onCharacteristicChanged(value);
                }
            });
        }
    }
}

// Replacement for FastBle (com.clj.fastble, not served here), written from this app's calls.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A device seen by a scan; two are equal when their MAC addresses are. */
public class BleDevice {
    private final BluetoothDevice device;
    private final int rssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && ((BleDevice) o).getMac().equals(getMac());
    }

    @Override
    public int hashCode() {
        return getMac().hashCode();
    }
}

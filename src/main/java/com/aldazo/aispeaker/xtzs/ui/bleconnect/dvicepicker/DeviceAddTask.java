/*
 * Carries one scan result onto the UI thread: DeviceListFragment posts an instance through
 * runOnUiThread, and run adds the device and its signal strength to that fragment's list adapter.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker;

import android.bluetooth.BluetoothDevice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceAddTask implements Runnable {
    final DeviceListFragment fragment;
    final BluetoothDevice device;
    final int rssi;

    DeviceAddTask(DeviceListFragment fragment, BluetoothDevice device, int rssi) {
        this.fragment = fragment;
        this.device = device;
        this.rssi = rssi;
    }

    @Override
    public void run() {
        AppMethodBeat.i(105915);
        fragment.adapter.addDevice(device, rssi, 0, 1);
        AppMethodBeat.o(105915);
    }
}

/*
 * Adds one discovered Bluetooth device to the connect activity's device list, and hides the
 * empty-list placeholder once the list holds at least one device.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BluetoothDeviceFoundTask implements Runnable {
    final BleWifiConnectActivity activity;
    final BluetoothDevice device;
    final int index;

    BluetoothDeviceFoundTask(BleWifiConnectActivity bleWifiConnectActivity, BluetoothDevice bluetoothDevice, int index) {
        this.activity = bleWifiConnectActivity;
        this.device = bluetoothDevice;
        this.index = index;
    }

    @Override
    public void run() {
        AppMethodBeat.i(102502);
        // When the adapter is not yet set, the device is dropped without any effect, so a result
        // that arrives before the list exists is lost.
        if (this.activity.deviceAdapter != null) {
            this.activity.deviceAdapter.addDevice(this.device, this.index, 0, 1);
            if (this.activity.deviceAdapter.getDevices().size() != 0 && this.activity.emptyView != null) {
                this.activity.emptyView.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(102502);
    }
}

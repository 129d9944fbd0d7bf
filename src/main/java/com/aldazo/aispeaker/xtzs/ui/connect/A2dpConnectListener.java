/*
 * Handles the A2DP connection check for the auto-connect screen. If a connected device's name
 * passes BluetoothDeviceUtils.isSpeakerName, control passes to the connect screen; if no device is
 * connected, a search is posted with no delay.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class A2dpConnectListener implements BluetoothDeviceUtils.A2dpCallback {
    final BluetoothAutoConnectActivity activity;

    A2dpConnectListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(BluetoothDevice device) {
        // Each callback brackets its body with AppMethodBeat.i and o using one id, so any new
        // return path must call o with that id first.
        AppMethodBeat.i(106694);
        Log.i("AutoConnectActivity", "A2dpDevice connected: " + device.getName());
        if (BluetoothDeviceUtils.isSpeakerName(device.getName())) {
            BluetoothAutoConnectActivity.jumpToConnectActivity(activity, device);
        }

        AppMethodBeat.o(106694);
    }

    @Override
    public void onNoConnectedDevice() {
        AppMethodBeat.i(106695);
        Log.i("AutoConnectActivity", "A2dpDevice noConnectDevice: ");
        BluetoothAutoConnectActivity.postSearchDelayed(activity, 0L);
        AppMethodBeat.o(106695);
    }
}

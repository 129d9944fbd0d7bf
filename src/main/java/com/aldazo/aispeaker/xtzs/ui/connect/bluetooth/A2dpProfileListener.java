/*
 * Receives the A2DP profile proxy from the Bluetooth adapter and stores it in the controller's
 * a2dpProfile field. It clears the field when the profile service disconnects, so the controller
 * sees null after a disconnect.
 */
package com.aldazo.aispeaker.xtzs.ui.connect.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

/**
 * Keeps the A2DP proxy that connectByAddress connects through, from bindA2dpProxy until the
 * service goes away.
 */
class A2dpProfileListener implements BluetoothProfile.ServiceListener {
    final BluetoothController controller;

    A2dpProfileListener(BluetoothController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        Log.i("BltManager", "onServiceConnected: profile=" + profile);
        // Callbacks for other profiles are ignored; only an A2DP proxy can be cast to
        // BluetoothA2dp.
        if (profile == BluetoothProfile.A2DP) {
            controller.a2dpProfile = (BluetoothA2dp) proxy;
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.A2DP) {
            controller.a2dpProfile = null;
        }
    }
}

/*
 * Feeds discovery events into the manual search screen. Each found device goes to the UI thread
 * inside a DeviceFoundRunnable, which filters and lists it. A bond-state change passes
 * BluetoothController's bonded devices to updateDeviceList, and a search end stops the progress
 * bar's indeterminate mode. The onBlt* callbacks only log.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchStateListener implements BluetoothController.DiscoveryListener {
    final BluetoothSearchActivity activity;

    SearchStateListener(BluetoothSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchEnd() {
        AppMethodBeat.i(76649);
        Log.d("BluetoothSearchActivity", "SearchEnd:");
        // Turning off indeterminate mode makes the bar show its set progress instead of the
        // endless animation.
        this.activity.progressBar.setIndeterminate(false);
        AppMethodBeat.o(76649);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        AppMethodBeat.i(76646);
        // Each found device gets its own runnable, which keeps this listener to reach the
        // activity's list and adapter.
        this.activity.runOnUiThread(new DeviceFoundRunnable(this,  device));
        AppMethodBeat.o(76646);
    }

    @Override
    public void onBltIng(BluetoothDevice device) {
        AppMethodBeat.i(76651);
        Log.d("BluetoothSearchActivity", "connect device:" + device.getName());
        AppMethodBeat.o(76651);
    }

    @Override
    public void onBltEnd(BluetoothDevice device) {
        AppMethodBeat.i(76652);
        Log.d("BluetoothSearchActivity", "connect device: " + device.getName() + " success");
        AppMethodBeat.o(76652);
    }

    @Override
    public void onBltStateChanged() {
        AppMethodBeat.i(76647);
        this.activity.updateDeviceList(BluetoothController.getInstance().getBondedDevices());
        AppMethodBeat.o(76647);
    }

    @Override
    public void onBltNone(BluetoothDevice device) {
        AppMethodBeat.i(76653);
        Log.d("BluetoothSearchActivity", "connect device:" + device.getName());
        AppMethodBeat.o(76653);
    }
}

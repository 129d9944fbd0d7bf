/*
 * Receives Bluetooth discovery events from BluetoothController for BleSearchActivity. A found
 * device is handed to a BondDeviceRunnable posted on the UI thread, which filters the device,
 * starts bonding and refreshes the list. An adapter state change reloads the list from the bonded
 * devices, and the end of a search stops the progress bar's indeterminate animation. The three
 * connection-stage callbacks only log the device name.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BleSearchDiscoveryListener implements BluetoothController.DiscoveryListener {
    final BleSearchActivity activity;

    BleSearchDiscoveryListener(BleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchEnd() {
        AppMethodBeat.i(98236);
        Log.d("BluetoothSearchActivity", "SearchEnd:");
        // Turning indeterminate mode off stops the spinning animation once scanning is over.
        activity.progressBar.setIndeterminate(false);
        AppMethodBeat.o(98236);
    }

    @Override
    public void onBltStateChanged() {
        AppMethodBeat.i(98234);
        // Replaces the whole list with the currently bonded devices rather than merging them with
        // the discovered ones.
        activity.setDeviceList(BluetoothController.getInstance().getBondedDevices());
        AppMethodBeat.o(98234);
    }

    @Override
    public void onBltIng(BluetoothDevice device) {
        AppMethodBeat.i(98241);
        Log.d("BluetoothSearchActivity", "connect device:" + device.getName());
        AppMethodBeat.o(98241);
    }

    @Override
    public void onBltNone(BluetoothDevice device) {
        AppMethodBeat.i(98238);
        Log.d("BluetoothSearchActivity", "connect device:" + device.getName());

        AppMethodBeat.o(98238);
    }

    @Override
    public void onBltEnd(BluetoothDevice device) {
        AppMethodBeat.i(98239);
        Log.d("BluetoothSearchActivity", "connect device: " + device.getName() + " success");
        AppMethodBeat.o(98239);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        AppMethodBeat.i(98232);
        // The devices list and the adapter refresh are touched only inside the posted runnable, so
        // every change happens on the main thread.
        activity.runOnUiThread(new BondDeviceRunnable(this, device));
        AppMethodBeat.o(98232);
    }
}

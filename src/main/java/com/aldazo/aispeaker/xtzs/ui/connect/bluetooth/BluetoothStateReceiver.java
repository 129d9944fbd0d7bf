/*
 * Forwards Bluetooth broadcasts to listener objects that it reads from a BluetoothController each
 * time one arrives. Connection-state changes go to the connect listener, and every other action
 * needs a discovery listener to be set.
 */
package com.aldazo.aispeaker.xtzs.ui.connect.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Hands the Bluetooth broadcasts that register() listens to on to the controller's listeners:
 * discovery and bonding to the discovery listener, connection changes to the connect listener.
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * Listeners are read from this controller on every broadcast, so replacing or clearing them
     * there takes effect at the next event.
     */
    final BluetoothController controller;

    BluetoothStateReceiver(BluetoothController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        Log.i("BltManager", "onReceive: " + action);
        BluetoothController.DiscoveryListener discoveryListener = controller.discoveryListener;
        // This is checked before the discovery-listener null test, so connection changes still
        // arrive when no discovery listener is set. A missing state extra is passed on as 0.
        if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            BluetoothController.ConnectListener connectListener = controller.connectListener;
            if (connectListener != null && device != null) {
                connectListener.onDeviceEvent(device, intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0));
            }
        } else if (discoveryListener == null) {
            // With no discovery listener, found, finished and bond broadcasts are dropped.
            return;
        } else if (BluetoothDevice.ACTION_FOUND.equals(action) && device != null) {
            discoveryListener.onDeviceFound(device);
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            discoveryListener.onSearchEnd();
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action) && device != null) {
            // A missing bond-state extra defaults to BOND_NONE, so it falls into the default
            // branch and calls onBltNone, as any other unlisted value does.
            switch (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)) {
                case BluetoothDevice.BOND_BONDING:
                    discoveryListener.onBltIng(device);
                    break;
                case BluetoothDevice.BOND_BONDED:
                    // A completed bond makes two calls, onBltEnd with the device and then
                    // onBltStateChanged.
                    discoveryListener.onBltEnd(device);
                    discoveryListener.onBltStateChanged();
                    break;
                default:
                    discoveryListener.onBltNone(device);
                    break;
            }
        }
    }
}

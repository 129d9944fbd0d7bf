/*
 * Receives scan start and stop, each advertisement seen with its signal strength and raw record,
 * and device connect and disconnect events.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothDevice;

public interface BleScanCallback {
    void onScanStarted();
    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);
    void onScanStopped();
    void onConnectStateChanged(BluetoothDevice device, boolean connected);
    void onDeviceDisconnected(BluetoothDevice adDevice);
    void onDeviceConnected(BluetoothDevice adDevice);

}

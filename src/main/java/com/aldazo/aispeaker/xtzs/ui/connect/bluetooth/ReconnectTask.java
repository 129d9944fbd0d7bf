/*
 * Carries a controller, a device and a handler onto a worker thread. There it calls the
 * controller's blocking connectSocket, passing the device and handler through unchanged.
 */
package com.aldazo.aispeaker.xtzs.ui.connect.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

/**
 * Runs on its own thread, because the socket connect blocks.
 */
class ReconnectTask implements Runnable {
    final BluetoothController controller;
    final BluetoothDevice device;
    final Handler handler;

    ReconnectTask(BluetoothController controller, BluetoothDevice device, Handler handler) {
        this.controller = controller;
        this.device = device;
        this.handler = handler;
    }

    @Override
    public void run() {
        controller.connectSocket(device, handler);
    }
}

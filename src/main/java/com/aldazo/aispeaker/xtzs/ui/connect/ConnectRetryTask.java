/*
 * A Runnable that asks BluetoothController to bond with the activity's bluetoothDevice, passing
 * the activity's idleHandler; both fields are read when it runs, not when it is built.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;

class ConnectRetryTask implements Runnable {
    final WifiConnectActivity activity;

    ConnectRetryTask(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BluetoothController.getInstance().createBond(activity.bluetoothDevice, activity.idleHandler);
    }
}

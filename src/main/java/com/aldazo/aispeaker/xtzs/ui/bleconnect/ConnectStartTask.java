/*
 * Runnable that starts bonding with the device selected in the connect activity, with bond results
 * going to the activity's bond listener.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ConnectStartTask implements Runnable {
    final BleWifiConnectActivity activity;

    ConnectStartTask(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(100587);
        // Both fields are read when run executes, so if the selection changes after posting, the
        // newer selection is the one bonded.
        BluetoothController.getInstance().createBond(this.activity.selectedDevice, this.activity.bondListener);
        AppMethodBeat.o(100587);
    }
}

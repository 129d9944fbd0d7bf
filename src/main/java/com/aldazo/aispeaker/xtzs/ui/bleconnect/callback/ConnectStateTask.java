package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.bluetooth.BluetoothGatt;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Passes a connection state change on to the listener.
 */
class ConnectStateTask implements Runnable {

    ConnectStateTask(BleManager owner, boolean autoConnect
            , BluetoothGatt gatt, boolean connected) {
        this.owner = owner;
        this.autoConnect = autoConnect;
        this.gatt = gatt;
        this.connected = connected;
    }

    final BleManager owner;
    final boolean autoConnect;
    final BluetoothGatt gatt;
    final boolean connected;

    @Override
    public void run() {
        AppMethodBeat.i(102155);
        final boolean isAutoConnect = autoConnect;

        // The listener hears every state change, both connect and disconnect, before any follow-up
        // work.
        owner.listener.onConnectStateChanged(gatt.getDevice(), connected);

        // once connected, mark a notification request as pending and continue with the gatt
        if (connected) {
            // Set before onGattReady, so a descriptor write finishing afterwards still finds the
            // request pending.
            owner.notifyPending = true;
            owner.onGattReady(gatt);
        }
        AppMethodBeat.o(102155);
    }
}

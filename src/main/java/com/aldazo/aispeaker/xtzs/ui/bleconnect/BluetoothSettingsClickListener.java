/*
 * Dialog button handler that opens the system Bluetooth settings screen and clears the activity's
 * pending Bluetooth-off flag.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BluetoothSettingsClickListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;

    BluetoothSettingsClickListener(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(101682);
        this.activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
        // Clearing the flag marks the recorded off state as handled by this choice; the state
        // receiver sets it again on the next STATE_OFF.
        this.activity.bluetoothOffPending = false;
        AppMethodBeat.o(101682);
    }
}

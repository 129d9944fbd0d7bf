/*
 * Dialog button handler on the add-devices screen that opens the system Bluetooth settings page
 * and clears bluetoothOffPending.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OpenBluetoothSettingsListener implements DialogInterface.OnClickListener {

    final AddDevicesActivity activity;

    OpenBluetoothSettingsListener(AddDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(102161);
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        activity.startActivity(intent);
        // The flag is cleared once settings are launched, so the Bluetooth-off prompt counts as
        // handled whether or not the user enables Bluetooth.
        activity.bluetoothOffPending = false;
        AppMethodBeat.o(102161);
    }
}

/*
 * Dialog button handler for the add-devices screen that opens the system Bluetooth settings and
 * marks the screen's dialog as no longer showing.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class KtAddDevicesBluetoothClickListener implements DialogInterface.OnClickListener {
    final KtAddDevicesActivity activity;

    KtAddDevicesBluetoothClickListener(KtAddDevicesActivity ktAddDevicesActivity) {
        this.activity = ktAddDevicesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(98214);
        Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        this.activity.startActivity(intent);
        // The flag is set through a static accessor on the activity; the dialog itself is not
        // dismissed here.
        KtAddDevicesActivity.setDialogShowing(this.activity, false);
        AppMethodBeat.o(98214);
    }
}

/*
 * Dialog button handler for the add-devices screen that closes the prompt and retries the device
 * scan.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class KtAddDevicesRetryListener implements DialogInterface.OnClickListener {
    final KtAddDevicesActivity activity;

    KtAddDevicesRetryListener(KtAddDevicesActivity ktAddDevicesActivity) {
        this.activity = ktAddDevicesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(103583);
        dialogInterface.dismiss();
        // A scan starts only when Bluetooth is enabled and no scan is running; otherwise the click
        // only dismisses the dialog, so a tap during a running scan does not start another.
        if (KtAddDevicesActivity.isBluetoothEnabled(this.activity) && !KtAddDevicesActivity.isScanning(this.activity)) {
            KtAddDevicesActivity.startScan(this.activity);
        }
        AppMethodBeat.o(103583);
    }
}

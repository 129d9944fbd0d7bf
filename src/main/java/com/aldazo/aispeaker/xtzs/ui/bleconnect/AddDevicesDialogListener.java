/*
 * Dialog button handler for AddDevicesActivity that closes the dialog and may resume scanning. It
 * reads needReconnect and writes isDialogShowing directly on the activity it holds.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AddDevicesDialogListener implements DialogInterface.OnClickListener {

    /**
     * Package-private activity reference; the handler reads and writes its fields directly rather
     * than through methods.
     */
    final AddDevicesActivity activity;

    AddDevicesDialogListener(AddDevicesActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(101707);
        dialog.dismiss();
        // startScan runs only when needReconnect is set and isScanning returns false.
        // isDialogShowing is cleared either way.
        if (this.activity.needReconnect) {
            if (!AddDevicesActivity.isScanning(activity)) {
                AddDevicesActivity.startScan(activity);
            }
        }
        this.activity.isDialogShowing = false;
        AppMethodBeat.o(101707);
    }
}

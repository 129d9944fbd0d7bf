/*
 * Dialog button handler that dismisses the prompt, finishes the connect activity and clears its
 * pending Bluetooth-off flag.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;

    FinishDialogClickListener(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(107830);
        dialogInterface.dismiss();
        this.activity.finish();
        // Clearing the flag marks the recorded Bluetooth-off state as handled, since the screen is
        // closing.
        this.activity.bluetoothOffPending = false;
        AppMethodBeat.o(107830);
    }
}

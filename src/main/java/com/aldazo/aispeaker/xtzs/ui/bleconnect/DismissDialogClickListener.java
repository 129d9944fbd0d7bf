/*
 * Dialog button handler that closes the prompt, resumes the interrupted connect flow and clears
 * the activity's dialogShowing flag.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;

    DismissDialogClickListener(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(86761);
        dialogInterface.dismiss();
        this.activity.resumeConnect();
        // The flag is cleared only after resumeConnect returns, so while that call runs the
        // activity still reads a dialog as showing.
        this.activity.dialogShowing = false;
        AppMethodBeat.o(86761);
    }
}

/*
 * Dialog button handler that dismisses the dialog and then finishes the Wi-Fi connect activity, so
 * the whole screen closes rather than only the prompt.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;

    CloseDialogClickListener(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(78831);
        dialogInterface.dismiss();
        this.activity.finish();
        AppMethodBeat.o(78831);
    }
}

package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ReconnectDialogListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;
    ReconnectDialogListener(BleWifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(107521);
        // The dialog is not dismissed here. access$9700 runs, then isDialogShowing is cleared.
        BleWifiConnectActivity.access$9700(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(107521);
    }
}

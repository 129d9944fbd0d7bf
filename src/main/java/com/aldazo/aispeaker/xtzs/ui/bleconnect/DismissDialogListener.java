package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;

    DismissDialogListener(BleWifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(102067);
        // Dismisses first. isDialogShowing is cleared only after access$13500 returns.
        dialog.dismiss();
        BleWifiConnectActivity.access$13500(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(102067);
    }
}

/*
 * Dialog button handler for BleWifiConnectActivity that only dismisses the dialog and clears
 * isDialogShowing, with no further action.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;
    CancelDialogListener(BleWifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(96712);
        dialog.dismiss();
        activity.isDialogShowing = false;
        AppMethodBeat.o(96712);
    }
}

/*
 * Dialog button handler that only finishes the cost-down connect activity. It leaves the dialog
 * and bluetoothOffDuringDialog untouched.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final BleWifiConnectCostDownActivity activity;

    FinishDialogListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(99525);
        activity.finish();
        AppMethodBeat.o(99525);
    }
}

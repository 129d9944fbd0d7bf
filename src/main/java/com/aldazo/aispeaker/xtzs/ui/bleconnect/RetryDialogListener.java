/*
 * Retry button handler for the cost-down connect screen: it dismisses the dialog, resets the Wi-Fi
 * dialog through resetWifiDialog, then clears retryDialogShowing.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final BleWifiConnectCostDownActivity activity;

    RetryDialogListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(109012);
        dialog.dismiss();
        BleWifiConnectCostDownActivity.resetWifiDialog(activity);
        // While retryDialogShowing is true, CostDownBluetoothReceiver skips handleBluetoothOff, so
        // clearing it here turns that handling back on.
        activity.retryDialogShowing = false;
        AppMethodBeat.o(109012);
    }
}

/*
 * Dialog button handler for BleWifiConnectCostDownActivity that calls the activity's startConnect
 * step again. isDialogShowing stays set while startConnect runs and is cleared only once it
 * returns.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CostDownRetryListener implements DialogInterface.OnClickListener {
    final BleWifiConnectCostDownActivity activity;
    CostDownRetryListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(107071);
        // There is no dismiss call here. startConnect runs before isDialogShowing is cleared.
        BleWifiConnectCostDownActivity.startConnect(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(107071);
    }
}

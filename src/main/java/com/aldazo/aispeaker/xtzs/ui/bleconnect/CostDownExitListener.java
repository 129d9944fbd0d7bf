/*
 * Dialog button handler for BleWifiConnectCostDownActivity that calls the activity's disconnect
 * step and then searchSpeakers. The search starts only after disconnect has returned.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CostDownExitListener implements DialogInterface.OnClickListener {
    final BleWifiConnectCostDownActivity activity;
    CostDownExitListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(96904);
        // disconnect runs before searchSpeakers, with no dismiss call. isDialogShowing is cleared
        // last.
        BleWifiConnectCostDownActivity.disconnect(activity);
        BleWifiConnectCostDownActivity.searchSpeakers(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(96904);
    }
}

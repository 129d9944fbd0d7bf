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
        // access$9600 runs before access$12400, with no dismiss call. isDialogShowing is cleared
        // last.
        BleWifiConnectCostDownActivity.access$9600(activity);
        BleWifiConnectCostDownActivity.access$12400(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(96904);
    }
}

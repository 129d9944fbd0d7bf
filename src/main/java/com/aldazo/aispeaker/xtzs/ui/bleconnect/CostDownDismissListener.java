/*
 * Dialog button handler for BleWifiConnectCostDownActivity that closes the dialog and restarts the
 * speaker search through searchSpeakers.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CostDownDismissListener implements DialogInterface.OnClickListener {
    /**
     * Activity whose static searchSpeakers method and isDialogShowing field this handler drives.
     */
    final BleWifiConnectCostDownActivity activity;
    CostDownDismissListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(102942);
        // Dismisses, runs searchSpeakers, then clears isDialogShowing last.
        dialog.dismiss();
        BleWifiConnectCostDownActivity.searchSpeakers(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(102942);
    }
}

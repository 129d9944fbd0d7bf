/*
 * Dialog button handler that hands the add-devices page to its openWifiSetup step, then clears
 * isDialogShowing, so the flag is reset only after that step returns.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AddDevicesRetryListener implements DialogInterface.OnClickListener {
    final AddDevicesActivity activity;

    AddDevicesRetryListener(AddDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(107492);
        // The dialog is not dismissed here. openWifiSetup runs, then isDialogShowing is cleared.
        AddDevicesActivity.openWifiSetup(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(107492);
    }
}

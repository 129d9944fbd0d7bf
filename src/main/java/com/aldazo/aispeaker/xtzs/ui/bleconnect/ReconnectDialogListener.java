/*
 * Dialog button handler for BleWifiConnectActivity that returns to the speaker list through
 * backToSpeakerList. isDialogShowing stays set during that call and is reset to false only
 * afterwards.
 */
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
        // The dialog is not dismissed here. backToSpeakerList runs, then isDialogShowing is cleared.
        BleWifiConnectActivity.backToSpeakerList(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(107521);
    }
}

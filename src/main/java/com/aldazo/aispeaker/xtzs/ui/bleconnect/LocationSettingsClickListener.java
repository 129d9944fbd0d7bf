/*
 * Dialog button handler that opens the system location settings for a result, then dismisses the
 * prompt and drops the activity's reference to it.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;

    LocationSettingsClickListener(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(107446);
        // Request code 1 identifies this launch when the settings screen returns its result to the
        // activity.
        this.activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1);
        dialogInterface.dismiss();
        this.activity.locationDialog = null;
        AppMethodBeat.o(107446);
    }
}

/*
 * Dialog button handler for BleWifiConnectCostDownActivity that opens the system Wi-Fi settings
 * screen, then restarts the speaker search and clears isDialogShowing.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OpenWifiSettingsListener implements DialogInterface.OnClickListener {
    final BleWifiConnectCostDownActivity activity;
    OpenWifiSettingsListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(101860);
        // If no activity handles the Wi-Fi settings intent, the exception is printed and
        // searchSpeakers still runs.
        try {
            // android.settings.WIFI_SETTINGS is the platform's Settings.ACTION_WIFI_SETTINGS
            // action string.
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // searchSpeakers runs as soon as startActivity returns, not when the user comes back from
        // settings.
        BleWifiConnectCostDownActivity.searchSpeakers(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(101860);
    }
}

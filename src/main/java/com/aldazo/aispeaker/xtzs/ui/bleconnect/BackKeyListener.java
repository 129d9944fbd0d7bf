/*
 * Keeps a dialog of the Wi-Fi connect activity from reacting to the back key by consuming its
 * first release, and returns every other key event as unhandled.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final BleWifiConnectActivity activity;

    BackKeyListener(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        AppMethodBeat.i(107323);
        // Consume the release of the back key so the dialog stays open
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            AppMethodBeat.o(107323);
            // Returning false passes key-down events, repeats and other keys on to the dialog's
            // own handling.
            return false;
        }
        AppMethodBeat.o(107323);
        return true;
    }
}

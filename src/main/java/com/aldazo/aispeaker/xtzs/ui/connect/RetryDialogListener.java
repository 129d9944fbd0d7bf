/*
 * A dialog button listener that starts the connection again through startConnect for any button;
 * it does not dismiss the dialog itself.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final WifiConnectActivity activity;

    RetryDialogListener(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.startConnect();

    }
}

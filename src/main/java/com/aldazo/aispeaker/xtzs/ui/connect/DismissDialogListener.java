/*
 * A dialog button listener that only closes the dialog it is attached to, for whichever button was
 * pressed; it takes no other action.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final WifiConnectActivity activity;

    DismissDialogListener(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

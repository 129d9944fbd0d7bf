/*
 * Button listener for the upgrade success dialog: clicking closes that dialog and does nothing
 * more.
 */
package com.aldazo.aispeaker.xtzs.ui.home;

import android.content.DialogInterface;

/**
 * "OK" of the upgrade success dialog: closes it.
 */
class UpgradeSuccessClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    UpgradeSuccessClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

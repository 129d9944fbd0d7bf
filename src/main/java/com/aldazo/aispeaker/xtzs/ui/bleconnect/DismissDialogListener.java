/*
 * Dialog button handler shared by two screens. Built with a BleWifiConnectActivity, it dismisses
 * the dialog, restarts the speaker search and clears isDialogShowing. Built with an
 * AddDevicesActivity, it dismisses the dialog and clears bluetoothOffPending. Each constructor
 * sets one activity field and leaves the other null, and onClick picks the path by testing
 * addDevicesActivity.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;
    /** Set instead of activity for the add-devices page's Bluetooth prompt (关闭弹窗). */
    final AddDevicesActivity addDevicesActivity;

    DismissDialogListener(BleWifiConnectActivity activity) {
        this.activity = activity;
        this.addDevicesActivity = null;
    }

    DismissDialogListener(AddDevicesActivity activity) {
        this.activity = null;
        this.addDevicesActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (addDevicesActivity != null) {
            onAddDevicesClick(dialog);
            return;
        }
        AppMethodBeat.i(102067);
        // Dismisses first. isDialogShowing is cleared only after searchSpeakers returns.
        dialog.dismiss();
        BleWifiConnectActivity.searchSpeakers(activity);
        activity.isDialogShowing = false;
        AppMethodBeat.o(102067);
    }

    /**
     * Touches only bluetoothOffPending; isDialogShowing is left as is.
     */
    private void onAddDevicesClick(DialogInterface dialog) {
        AppMethodBeat.i(97401);
        dialog.dismiss();
        addDevicesActivity.bluetoothOffPending = false;
        AppMethodBeat.o(97401);
    }
}

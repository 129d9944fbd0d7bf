/*
 * Dialog button handler that dismisses the dialog, finishes the cost-down connect activity and
 * clears bluetoothOffDuringDialog.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final BleWifiConnectCostDownActivity activity;

    ExitDialogListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(108987);
        dialog.dismiss();
        activity.finish();
        // finish() returns without tearing the object down, so this flag write still takes effect
        // on the same instance.
        activity.bluetoothOffDuringDialog = false;
        AppMethodBeat.o(108987);
    }
}

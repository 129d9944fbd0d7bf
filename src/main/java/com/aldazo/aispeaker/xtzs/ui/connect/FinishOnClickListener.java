/*
 * Dialog button listener for the auto-connect screen. It dismisses the dialog and then finishes
 * the activity it was built with, whatever button was pressed, because which is ignored.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final BluetoothAutoConnectActivity activity;

    FinishOnClickListener(BluetoothAutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(74369);
        dialog.dismiss();
        this.activity.finish();
        AppMethodBeat.o(74369);
    }
}

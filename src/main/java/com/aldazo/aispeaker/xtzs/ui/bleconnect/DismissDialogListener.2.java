package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 关闭弹窗
 */

class DismissDialogListener implements DialogInterface.OnClickListener {

    final AddDevicesActivity activity;

    DismissDialogListener(AddDevicesActivity activity) {
        this.activity = activity;
    }

    /**
     * Closing the prompt also clears bluetoothOffPending, so the remembered Bluetooth-off no
     * longer counts as pending.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(97401);
        dialog.dismiss();
        activity.bluetoothOffPending = false;
        AppMethodBeat.o(97401);
    }
}

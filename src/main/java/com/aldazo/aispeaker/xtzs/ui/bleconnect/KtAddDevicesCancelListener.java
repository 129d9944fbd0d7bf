/*
 * Dialog button handler for the add-devices screen that dismisses the prompt and resets the
 * screen's dialog-showing flag through its static accessor, with no further action.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class KtAddDevicesCancelListener implements DialogInterface.OnClickListener {
    final KtAddDevicesActivity activity;

    KtAddDevicesCancelListener(KtAddDevicesActivity ktAddDevicesActivity) {
        this.activity = ktAddDevicesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(107870);
        dialogInterface.dismiss();
        KtAddDevicesActivity.setDialogShowing(this.activity, false);
        AppMethodBeat.o(107870);
    }
}

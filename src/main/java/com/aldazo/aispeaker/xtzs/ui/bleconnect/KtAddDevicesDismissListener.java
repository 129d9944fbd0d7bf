/*
 * Dialog button handler for the add-devices screen that hands all work to the activity's static
 * handleDialogDismiss; unlike the cancel listener, it does not call dismiss on the dialog itself.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class KtAddDevicesDismissListener implements DialogInterface.OnClickListener {
    final KtAddDevicesActivity activity;

    KtAddDevicesDismissListener(KtAddDevicesActivity ktAddDevicesActivity) {
        this.activity = ktAddDevicesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(101052);
        KtAddDevicesActivity.handleDialogDismiss(this.activity);
        AppMethodBeat.o(101052);
    }
}

/*
 * Dialog button listener that only dismisses the dialog. The activity it holds is never read, so
 * nothing is deleted.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final WakeWordPreviewActivity activity;

    DeleteCancelListener(WakeWordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that dismisses the dialog, then asks WakeWordPreviewActivity to delete
 * the word whose id is in its wakeWordId field.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final WakeWordPreviewActivity activity;

    DeleteConfirmListener(WakeWordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteWakeWord(activity.wakeWordId);
    }
}

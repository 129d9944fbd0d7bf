/*
 * Dialog button handler that dismisses the dialog whose button was clicked, whatever button index
 * it receives.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{

    final WakeWordBuildActivity activity;

    DismissClickListener(WakeWordBuildActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Dialog button listener that dismisses the dialog it is attached to, whatever button index it
 * receives.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.content.DialogInterface;

/**
 * 提示框的取消键
 */
class OnCancelClickListener implements DialogInterface.OnClickListener {
    final MeViewV2 view;

    OnCancelClickListener(MeViewV2 view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

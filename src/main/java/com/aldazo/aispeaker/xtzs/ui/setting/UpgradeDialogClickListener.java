/*
 * Confirm button of the upgrade-not-supported dialog: whichever button is pressed, it only
 * dismisses the dialog that was clicked.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import android.content.DialogInterface;

/**
 * “不支持升级”提示框的确认键
 */
class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    UpgradeDialogClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

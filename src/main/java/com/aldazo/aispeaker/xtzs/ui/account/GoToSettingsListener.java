/*
 * Handles a dialog's positive button by dismissing the dialog and then opening this app's system
 * settings page through the fragment's host activity.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.content.DialogInterface;

import com.aldazo.aispeaker.xtzs.utils.ActivityUtils;

/**
 * 通知被禁用的提示框“前往”：打开本应用的设置页
 */
class GoToSettingsListener implements DialogInterface.OnClickListener {
    final XYLoginFragment fragment;

    GoToSettingsListener(XYLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityUtils.openSettings(fragment.getHostActivity(), false);
    }
}

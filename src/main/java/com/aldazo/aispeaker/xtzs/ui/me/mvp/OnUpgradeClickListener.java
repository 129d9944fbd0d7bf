/*
 * Upgrade button listener that dismisses its dialog first and then asks the owning MeViewV2 to
 * start the speaker upgrade.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.content.DialogInterface;

/**
 * “不支持自定义唤醒词”提示框的升级键：去升级音箱
 */
class OnUpgradeClickListener implements DialogInterface.OnClickListener {
    final MeViewV2 view;

    OnUpgradeClickListener(MeViewV2 view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        view.startSpeakerUpgrade();
    }
}

package com.aldazo.aispeaker.xtzs.ui.home;

import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.manager.UpgradeStatusHolder;

/**
 * Runs after a speaker upgrade status arrives: a finished upgrade shows the success dialog.
 */
class UpgradeSuccessRunnable implements Runnable {
    final HomeActivity activity;

    UpgradeSuccessRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (UpgradeStatusHolder.isUpgradeSuccess()) {
            activity.onUpgradeSuccess();
        }
    }
}

/*
 * Runnable that reloads the account and speaker data by calling MeViewV2.onSpeakerRefresh whenever
 * it is run.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

/**
 * 重新加载“我的”页的账号与音箱数据
 */
class RefreshRunnable implements Runnable {
    final MeViewV2 view;

    RefreshRunnable(MeViewV2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onSpeakerRefresh();
    }
}

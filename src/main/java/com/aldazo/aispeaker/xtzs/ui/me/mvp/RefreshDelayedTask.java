/*
 * Runnable that brings the home activity back with a "logout" extra. If the home activity is
 * already in the task, CLEAR_TOP finishes the activities above it and SINGLE_TOP delivers the
 * intent to that existing instance. The runnable does nothing once MeViewV2 holds no home
 * activity.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.content.Intent;

import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;

/**
 * 退出账号之后：首页以 "logout" 启动，由它打开登录页
 */
class RefreshDelayedTask implements Runnable {
    final MeViewV2 view;

    RefreshDelayedTask(MeViewV2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.homeActivity == null) {
            return;
        }
        Intent intent = HomeActivity.getStartIntent(view.homeActivity);
        intent.putExtra("logout", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        view.homeActivity.startActivity(intent);
    }
}

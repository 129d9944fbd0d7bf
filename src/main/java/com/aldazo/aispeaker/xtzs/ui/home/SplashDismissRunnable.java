package com.aldazo.aispeaker.xtzs.ui.home;

import android.view.View;

/**
 * Ends the splash background of a start from the splash screen and shows the content.
 */
class SplashDismissRunnable implements Runnable {
    final HomeActivity activity;
    final View splashBg;
    final View content;

    SplashDismissRunnable(HomeActivity activity, View splashBg, View content) {
        this.activity = activity;
        this.splashBg = splashBg;
        this.content = content;
    }

    @Override
    public void run() {
        splashBg.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}

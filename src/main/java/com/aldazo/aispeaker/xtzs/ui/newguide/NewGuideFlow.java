package com.aldazo.aispeaker.xtzs.ui.newguide;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager;

/**
 * After start-up or a set-up: the member gift page and the interest guide, each until the account
 * has seen it, then the home screen. The activity that starts the flow is finished.
 */
public class NewGuideFlow implements BeginnerInitManager.BeginnerInitListener {
    private Activity activity;

    public void start(Activity activity) {
        this.activity = activity;
        BeginnerInitManager.getInstance().loadBeginnerInit(this);
    }

    @Override
    public void onInitSuccess(boolean vipShowed, boolean interestShowed) {
        if (!vipShowed) {
            open(GuideVipActivity.createIntent(activity));
        } else if (!interestShowed) {
            open(NewGuideActivity.getStartIntent(activity));
        } else {
            openHome();
        }
    }

    /** Without the flags the guide is skipped. */
    @Override
    public void onFailed(int code, String msg) {
        Log.d("NewGuideFlow", "beginner init failed: " + code + ", " + msg);
        openHome();
    }

    private void openHome() {
        open(HomeActivity.getStartIntent(activity));
    }

    private void open(Intent intent) {
        activity.startActivity(intent);
        activity.finish();
    }
}

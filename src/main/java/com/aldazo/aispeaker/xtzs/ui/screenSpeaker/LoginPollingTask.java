/*
 * One polling step run on the activity's main-thread handler. It schedules the next step 3000 ms
 * ahead before sending the poll request, so the loop keeps going until stopLoginPolling clears the
 * handler.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.sdk.orion.orion.OrionClient;

class LoginPollingTask implements Runnable {
    final ScreenAuthorizationActivity activity;

    LoginPollingTask(ScreenAuthorizationActivity screenAuthorizationActivity) {
        this.activity = screenAuthorizationActivity;
    }

    @Override
    public void run() {
        activity.mHandler.postDelayed(activity.pollingRunnable, 3000);
        OrionClient.getInstance().loginAuthorizationLoop(activity.authToken, new LoginLoopCallback(this));
    }
}

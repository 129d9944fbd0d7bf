/*
 * Completion callback that turns on the activity's complete button once the guide page type has
 * been resolved, letting the user move on.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

class CompleteCallbackToEnable implements ScreenAuthorizationActivity.OnCompleteCallback {
    final ScreenAuthorizationActivity activity;

    CompleteCallbackToEnable(ScreenAuthorizationActivity screenAuthorizationActivity) {
        this.activity = screenAuthorizationActivity;
    }

    @Override
    public void onComplete() {
        activity.setCompleteEnabled(true);
    }
}

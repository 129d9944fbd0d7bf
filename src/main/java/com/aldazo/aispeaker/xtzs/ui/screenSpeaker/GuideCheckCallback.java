/*
 * Network fallback used when neither guide page was shown. Loaded beginner info selects page type
 * 1 (the vip guide). A failure selects type 3, which navigateNext treats as home.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInfoManager;

class GuideCheckCallback implements BeginnerInfoManager.BeginnerInfoListener {
    final GuideResultCallback owner;

    GuideCheckCallback(GuideResultCallback guideResultCallback) {
        owner = guideResultCallback;
    }

    @Override
    public void onLoaded() {
        owner.setNextPageType(1);
    }

    @Override
    public void onFailed(int code, String msg) {
        owner.setNextPageType(3);
    }
}

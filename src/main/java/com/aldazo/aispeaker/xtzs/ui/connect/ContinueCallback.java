/*
 * The success step after checkPackageStatus completes on the guide path: it calls navigateToHome
 * on the activity held by its GuideStateCallback.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

class ContinueCallback implements WifiConnectActivity.ConnectCompleteCallback {

    final GuideStateCallback owner;

    ContinueCallback(GuideStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.activity.navigateToHome();
    }
}

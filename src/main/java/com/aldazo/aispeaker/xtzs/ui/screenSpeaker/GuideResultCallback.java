/*
 * Turns the beginner-init result into the activity's nextPageType and then fires the supplied
 * completion callback. The mapping is: vip not shown and interest shown gives 1; vip shown and
 * interest not shown gives 2; both shown gives 3. If neither was shown, the choice is deferred to
 * GuideCheckCallback. An init failure gives 0, which makes a later click on complete run the
 * lookup again.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInfoManager;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager;

class GuideResultCallback implements BeginnerInitManager.BeginnerInitListener {
    final ScreenAuthorizationActivity activity;
    final ScreenAuthorizationActivity.OnCompleteCallback callback;

    GuideResultCallback(ScreenAuthorizationActivity screenAuthorizationActivity, ScreenAuthorizationActivity.OnCompleteCallback onCompleteCallback) {
        this.activity = screenAuthorizationActivity;
        this.callback = onCompleteCallback;
    }

    @Override
    public void onInitSuccess(boolean vipShowed, boolean interestShowed) {
        LogUtil.e("ScreenAuthorizationActivity", "vipShowed:" + vipShowed + ", interestShowed:" + interestShowed);
        if (!vipShowed) {
            if (!interestShowed) {
                //如果都没有展示, 需要在网络判断
                BeginnerInfoManager.getInstance().loadBeginnerInfo(new GuideCheckCallback(this));
                // Returns without setting a type; GuideCheckCallback sets it and fires the
                // callback when its request replies.
                return;
            }
            setNextPageType(1);
        } else if (!interestShowed) {
            setNextPageType(2);
        } else {
            setNextPageType(3);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtil.e("ScreenAuthorizationActivity", "onFailed code : " + code + ", msg" + msg);
        setNextPageType(0);
    }

    /**
     * Single exit point for every outcome. A null callback means only the field is updated.
     */
    void setNextPageType(int type) {
        activity.nextPageType = type;
        if (callback != null) {
            callback.onComplete();
        }
    }
}

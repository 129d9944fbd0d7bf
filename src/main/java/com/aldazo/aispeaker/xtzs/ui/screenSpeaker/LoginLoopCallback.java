/*
 * Handles each reply from the authorization-progress poll. A reply with no message counts as
 * pending. At 20 counted replies the loop stops with a timeout toast and the count resets.
 * Otherwise the count rises, and a progress of 100 ends polling, shows the bound state and starts
 * post-authorization work. A reply with a message shows it and closes the activity. A request
 * failure stops polling with a toast.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import android.text.TextUtils;

import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.bean.ScreenAuthorizationBean;
import com.sdk.orion.callback.JsonXYCallback;

class LoginLoopCallback extends JsonXYCallback<ScreenAuthorizationBean> {
    final LoginPollingTask task;

    LoginLoopCallback(LoginPollingTask loginPollingTask) {
        this.task = loginPollingTask;
    }

    @Override
    public void onSucceed(ScreenAuthorizationBean bean) {
        handleAuthBean(bean);
    }

    @Override
    public void onFailed(int i, String s) {
        task.activity.stopLoginPolling();
        ToastUtil.showToast("登录失败");
        // loadingHelper is created lazily in initLoadingHelper, so every stop of the animation is
        // null-guarded.
        if (task.activity.loadingHelper != null) {
            task.activity.loadingHelper.stopLoadingAnimation();
        }
    }

    public void handleAuthBean(ScreenAuthorizationBean screenAuthorizationBean) {
        if (TextUtils.isEmpty(screenAuthorizationBean.getMsg())) {
            // The count is checked before it is incremented, so the timeout fires on the 21st
            // pending reply. After 20 replies the count reads 20, and the next reply stops the
            // loop.
            if (task.activity.retryCount == 20) {
                //结束轮询
                task.activity.stopLoginPolling();
                task.activity.retryCount = 0;
                ToastUtil.showToast("连接超时，请重试");
                if (task.activity.loadingHelper != null) {
                    task.activity.loadingHelper.stopLoadingAnimation();
                }
                return;
            }
            task.activity.retryCount++;
            // A reply at progress 100 has already been counted above; any lower progress simply
            // waits for the next step.
            if (screenAuthorizationBean.getProgress() == 100) {
                task.activity.stopLoginPolling();
                if (task.activity.loadingHelper != null) {
                    task.activity.loadingHelper.stopLoadingAnimation();
                }
                task.activity.showBindSuccess();
                task.activity.onAuthorized();
            }
        } else {
            ToastUtil.showToast(screenAuthorizationBean.getMsg());
            task.activity.stopLoginPolling();
            if (task.activity.loadingHelper != null) {
                task.activity.loadingHelper.stopLoadingAnimation();
            }
            task.activity.finish();
        }
    }
}

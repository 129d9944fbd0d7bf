package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

/**
 * The answers are saved: the guide ends on the home screen. A failure lets the user send them
 * again.
 */
class PostInfoCallback extends JsonXYCallback<String> {
    final GuideChildPage page;

    PostInfoCallback(GuideChildPage page) {
        this.page = page;
    }

    @Override
    public void onSucceed(String result) {
        page.submitting = false;
        Activity host = (Activity) page.getContext();
        host.startActivity(HomeActivity.getStartIntent(host));
        host.finish();
    }

    @Override
    public void onFailed(int code, String msg) {
        page.submitting = false;
        ToastUtil.showToast(msg);
    }
}

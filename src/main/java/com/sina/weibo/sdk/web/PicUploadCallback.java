/*
 * Connects the outcome of a picture upload task to the web activity. On completion it loads the
 * request URL into the activity's WebView. On error it ignores the message and passes the fixed
 * text "pic upload error" to the client's handleActivityUrl hook.
 */
package com.sina.weibo.sdk.web;

import com.sina.weibo.sdk.web.request.WebRequestParam;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PicUploadCallback implements WebRequestParam.TaskCallback {
    final WeiboSdkWebActivity activity;

    PicUploadCallback(WeiboSdkWebActivity weiboSdkWebActivity) {
        this.activity = weiboSdkWebActivity;
    }

    @Override
    public void onComplete(String respCode) {
        AppMethodBeat.i(7126);
        // The response code is not inspected, so any completion, whatever its code, loads the URL.
        this.activity.webView.loadUrl(this.activity.requestData.getUrl());
        AppMethodBeat.o(7126);
    }

    @Override
    public void onError(String message) {
        AppMethodBeat.i(7129);
        this.activity.webViewClient.handleActivityUrl(this.activity, "pic upload error");
        AppMethodBeat.o(7129);
    }
}

/*
 * Receives the result of the speaker status query for the fragment. On success it sets
 * speakerOnline from the status's network flag and logs the status along with the WebView's
 * current URL. On failure it only logs the code and message.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SpeakerStatusCallback implements OrionISpeakerStatusCallback {
    final BaseWebViewFragment fragment;

    SpeakerStatusCallback(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(96499);
        LogUtils.d("orion webview get speaker status failed, code:"+code+", msg:"+msg);
        GrabLogUtils.write("HelpWebView"+" orion webview get speaker status failed, code:"+code+", msg:"+msg);
        AppMethodBeat.o(96499);
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        AppMethodBeat.i(96496);
        // A null status leaves speakerOnline at its previous value, but the null is still logged.
        if (speakerStatus != null) {
            fragment.speakerOnline = speakerStatus.isNetworOk();
        }
        LogUtils.d("updateSpeakerStatus, speakerStatus:" + speakerStatus);
        // The URL is logged only when the WebView exists.
        if (fragment.webView != null) {
            LogUtils.d("updateSpeakerStatus, mWebView.getUrl():" + fragment.webView.getUrl());
            GrabLogUtils.write("HelpWebView"+"  updateSpeakerStatus, mWebView.getUrl() = " + fragment.webView.getUrl());
        }
        AppMethodBeat.o(96496);
    }
}

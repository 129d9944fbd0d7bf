/*
 * Receives the result of evaluating hybrid.loadCompleted() in the page. onReceiveValue casts the
 * value to String and logResult writes it to GrabLogUtils with a HelpWebView prefix.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.webkit.ValueCallback;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadCompletedCallback implements ValueCallback {
    final BaseWebViewFragment.HistoryWebViewClient owner;

    LoadCompletedCallback(BaseWebViewFragment.HistoryWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(Object o) {
        AppMethodBeat.i(100285);
        // A null value passes the cast and is logged as "null".
        logResult((String) o);
        AppMethodBeat.o(100285);
    }

    public void logResult(String s) {
        AppMethodBeat.i(100284);
        GrabLogUtils.write("HelpWebView " + " evaluateJavascript , javascript:hybrid.loadCompleted(" + ")onReceiveValue = " + s);
        AppMethodBeat.o(100284);
    }
}

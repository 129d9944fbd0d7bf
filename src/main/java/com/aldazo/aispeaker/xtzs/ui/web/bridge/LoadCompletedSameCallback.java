/*
 * Receives the result of evaluating hybrid.loadCompletedSame() in the page. onReceiveValue casts
 * the value to String and logResult writes it to GrabLogUtils with a HelpWebView prefix.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.webkit.ValueCallback;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadCompletedSameCallback implements ValueCallback {
    final BaseWebViewFragment.HistoryWebViewClient owner;

    LoadCompletedSameCallback(BaseWebViewFragment.HistoryWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(Object o) {
        AppMethodBeat.i(107532);
        // A null value passes the cast and is logged as "null".
        logResult((String) o);
        AppMethodBeat.o(107532);
    }

    public void logResult(String s) {
        AppMethodBeat.i(107531);
        GrabLogUtils.write("HelpWebView " + " evaluateJavascript , javascript:hybrid.loadCompletedSame(" + ")onReceiveValue = " + s);
        AppMethodBeat.o(107531);
    }
}

/*
 * Receives the result of evaluating hybrid.pageLoadFinish() in the page. onReceiveValue casts the
 * value to String and logResult writes it to GrabLogUtils with a HelpWebView prefix.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.webkit.ValueCallback;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PageLoadFinishCallback implements ValueCallback {
    final BaseWebViewFragment.HistoryWebViewClient owner;

    PageLoadFinishCallback(BaseWebViewFragment.HistoryWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(Object o) {
        AppMethodBeat.i(106849);
        // A null value passes the cast and is logged as "null".
        logResult((String) o);
        AppMethodBeat.o(106849);
    }

    public void logResult(String s) {
        AppMethodBeat.i(106847);
        GrabLogUtils.write("HelpWebView " + " evaluateJavascript , javascript:hybrid.pageLoadFinish(" + ")onReceiveValue = " + s);
        AppMethodBeat.o(106847);
    }
}

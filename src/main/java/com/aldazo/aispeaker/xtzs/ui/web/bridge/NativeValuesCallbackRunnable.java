/*
 * Delivers values to the page by loading a javascript: URL that calls
 * hybrid.getValuesFromNativeCallback(values), then logs that URL to Logcat and GrabLogUtils.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.util.Log;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NativeValuesCallbackRunnable implements Runnable {
    final BaseWebViewFragment fragment;
    final String values;

    NativeValuesCallbackRunnable(BaseWebViewFragment fragment, String values) {
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void run() {
        AppMethodBeat.i(89574);
        if (fragment.webView != null) {
            // values is inserted as-is, without quotes, so it must already be a JavaScript
            // expression. For example, {"k":1} gives hybrid.getValuesFromNativeCallback({"k":1}).
            fragment.webView.loadUrl("javascript:hybrid.getValuesFromNativeCallback(" + values + ")");
        }
        // The URL is logged even when no WebView was present to load it.
        Log.d("HelpWebView", "getValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback(" + values + ")");
        GrabLogUtils.write("HelpWebView" + "getValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback(" + values + ")");
        AppMethodBeat.o(89574);
    }
}

/*
 * Chrome client for SmartHomePayDeviceWebView that decides which page title to keep, then posts a
 * PayErrorMessageRunnable to the UI thread. Progress updates pass straight to the default
 * behaviour.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PayWebChromeClient extends WebChromeClient {

    final SmartHomePayDeviceWebView webView;

    PayWebChromeClient(SmartHomePayDeviceWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        AppMethodBeat.i(31506);
        super.onProgressChanged(view, newProgress);
        AppMethodBeat.o(31506);
    }

    @Override
    public void onReceivedTitle(final WebView view, String title) {
        AppMethodBeat.i(31511);
        super.onReceivedTitle(view, title);
        // The title is kept only when it is non-empty, does not start with "http" and does not
        // appear anywhere in the current URL. For example, a title that matches a path segment of
        // the URL becomes "".
        if (!TextUtils.isEmpty(title) && !title.startsWith("http")
                && !webView.webView.getUrl().contains(title)) {
            webView.title = title;
        } else {
            webView.title = "";
        }
        Activity activity = webView.getActivity();
        // A null activity skips the UI-thread post; the title field has already been updated.
        if (activity != null) {
            activity.runOnUiThread(new PayErrorMessageRunnable(this));
        }
        AppMethodBeat.o(31511);
    }
}

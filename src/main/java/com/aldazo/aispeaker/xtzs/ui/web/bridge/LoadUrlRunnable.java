/*
 * Loads url into the fragment's WebView when run.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadUrlRunnable implements Runnable {
    final BaseWebViewFragment fragment;
    final String url;

    LoadUrlRunnable(BaseWebViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        AppMethodBeat.i(107236);
        // The WebView may already be gone by the time this runs; a null WebView makes the run do
        // nothing.
        if (fragment.webView != null) {
            fragment.webView.loadUrl(url);
        }
        AppMethodBeat.o(107236);
    }
}

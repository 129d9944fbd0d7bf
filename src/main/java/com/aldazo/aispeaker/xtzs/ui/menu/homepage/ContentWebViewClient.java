/*
 * Page load callbacks for a web tab, reported to HomePageContentFragment's loading state.
 * onReceivedError marks the load as failed and shows NET_ERROR. The onPageFinished that follows
 * sees the flag and skips reporting OK, so the error view stays on screen.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;

/**
 * Ends the loading state of an H5 tab when its page has loaded, or shows the network error.
 */
class ContentWebViewClient extends WebViewClient {
    final HomePageContentFragment fragment;
    private boolean receivedError;

    ContentWebViewClient(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The flag is reset here, so the next load can report OK again.
        if (receivedError) {
            receivedError = false;
            return;
        }
        fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.OK);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        receivedError = true;
        fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.NET_ERROR);
    }
}

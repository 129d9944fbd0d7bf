/*
 * WebViewClient that drives the loading, content and error views of BaseBrowserComponent through
 * its package fields and hands URL decisions to the subclass. onPageStarted clears loadError and
 * shows the spinner, onReceivedError sets the flag, and onPageFinished uses it to choose the
 * content view or the tappable error layout. Requests whose decoded URL contains getOrionUrl go to
 * parseOrionUrl and then still load normally.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Browser
 */
class PageWebViewClient extends WebViewClient {
    final BaseBrowserComponent browser;

    PageWebViewClient(BaseBrowserComponent browser) {
        this.browser = browser;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        AppMethodBeat.i(68721);
        boolean shouldOverrideUrlLoading = browser.getInterceptUrl(webView, url);
        AppMethodBeat.o(68721);
        return shouldOverrideUrlLoading;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppMethodBeat.i(68722);
        super.onPageStarted(view, url, favicon);
        // Reset for each page, so an earlier failure does not mark this load as failed.
        browser.loadError = false;
        browser.scrollView.setVisibility(View.GONE);
        browser.loadingBar.setVisibility(View.VISIBLE);
        AppMethodBeat.o(68722);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        AppMethodBeat.i(68725);
        try {
            // Runs off the UI thread. A malformed escape makes decode throw
            // IllegalArgumentException; it is printed and the request falls through to default
            // handling.
            String urlStr = URLDecoder.decode(url, "utf-8");

            if (urlStr.contains(browser.getOrionUrl())) {
                browser.parseOrionUrl(urlStr);
                AppMethodBeat.o(68725);
                return null;
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, url);
        AppMethodBeat.o(68725);
        return webResourceResponse;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        AppMethodBeat.i(68727);
        super.onReceivedError(webView, errorCode, description, failingUrl);
        browser.loadError = true;
        AppMethodBeat.o(68727);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AppMethodBeat.i(68729);
        // Any certificate error cancels the request.
        handler.cancel();
        AppMethodBeat.o(68729);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        AppMethodBeat.i(68723);
        browser.loadingBar.setVisibility(View.GONE);

        // 说明网络和网页加载正常
        if (!browser.loadError) {
            browser.scrollView.setVisibility(View.VISIBLE);

            browser.mWebView.setEnabled(true);
        }
        // 网络或网页加载异常
        else {
            browser.scrollView.setVisibility(View.GONE);

            browser.webViewFrameLayout.setVisibility(View.VISIBLE);

            browser.webViewFrameLayout.setClickable(true);


            // A fresh listener is set on each failed finish; a tap reloads mUrl, the first URL,
            // which need not be the page that failed.
            browser.webViewFrameLayout.setOnClickListener(new RetryClickListener(this));
        }
        AppMethodBeat.o(68723);
    }
}

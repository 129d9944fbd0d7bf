/*
 * Receives WebView page events forwarded by CallbackWebViewClient and DefaultWebViewClient: page
 * start and finish, load errors, SSL errors and URL-loading decisions.
 */
package com.sina.weibo.sdk.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebCallback {
    void onPageFinishedCallBack(WebView webView, String url);

    void onPageStartedCallBack(WebView webView, String url, Bitmap bitmap);

    void onReceivedErrorCallBack(WebView webView, int errorCode, String description, String failingUrl);

    void onReceivedSslErrorCallBack(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);

    /**
     * Its result becomes the client's shouldOverrideUrlLoading result: true keeps the WebView from
     * loading the URL itself.
     */
    boolean shouldOverrideUrlLoadingCallBack(WebView webView, String url);

    void onWebViewReset();
}

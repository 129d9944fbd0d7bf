/*
 * WebViewClient base that forwards SSL errors and URL-loading decisions to an optional
 * WebCallback. When no callback is set, it falls back to the platform default. It also keeps a
 * WebRequestParam for subclasses and declares onInitialize and handleActivityUrl as empty hooks.
 * Its isInterceptEnabled flag returns false unless a subclass overrides it.
 */
package com.sina.weibo.sdk.web.client;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sina.weibo.sdk.web.WebCallback;
import com.sina.weibo.sdk.web.request.WebRequestParam;

public abstract class CallbackWebViewClient extends WebViewClient {
    protected WebCallback callback;
    protected WebRequestParam activityListener;

    public CallbackWebViewClient(WebCallback callback, WebRequestParam activityListener) {
        this.callback = callback;
        this.activityListener = activityListener;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Without a callback the platform default runs, which cancels the load. With a callback,
        // the callback alone must proceed or cancel the handler.
        if (this.callback != null) {
            this.callback.onReceivedSslErrorCallBack(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (this.callback != null) {
            return this.callback.shouldOverrideUrlLoadingCallBack(view, request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (this.callback != null) {
            return this.callback.shouldOverrideUrlLoadingCallBack(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    public void onInitialize() {
    }

    public void handleActivityUrl(Activity activity, String url) {
    }

    public boolean isInterceptEnabled() {
        return false;
    }
}

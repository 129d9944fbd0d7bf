/*
 * Forwards page start, page finish and load-error events from the WebView to the WebCallback held
 * by CallbackWebViewClient. In each case the platform's own handling runs first, then the callback
 * if one is set. Both error overloads are reduced to the same onReceivedErrorCallBack arguments
 * (code, description, failing URL), so the callback sees one error shape across API levels.
 */
package com.sina.weibo.sdk.web.client;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.sina.weibo.sdk.web.WebCallback;
import com.sina.weibo.sdk.web.request.WebRequestParam;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DefaultWebViewClient extends CallbackWebViewClient {
    public DefaultWebViewClient(WebCallback callback, WebRequestParam activityListener) {
        super(callback, activityListener);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppMethodBeat.i(4754);
        super.onPageStarted(view, url, favicon);
        if (this.callback != null) {
            this.callback.onPageStartedCallBack(view, url, favicon);
        }
        AppMethodBeat.o(4754);
    }

    public void onPageFinished(WebView view, String url) {
        AppMethodBeat.i(4756);
        super.onPageFinished(view, url);
        if (this.callback != null) {
            this.callback.onPageFinishedCallBack(view, url);
        }
        AppMethodBeat.o(4756);
    }

    /**
     * This overload is called for any failed resource, not only the main page, so the callback can
     * receive errors for images or scripts too. The description is converted from CharSequence to
     * String before forwarding.
     */
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppMethodBeat.i(4759);
        super.onReceivedError(view, request, error);
        if (this.callback != null) {
            this.callback.onReceivedErrorCallBack(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
        AppMethodBeat.o(4759);
    }

    /**
     * Code-and-description overload; its arguments reach the callback exactly as received.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AppMethodBeat.i(4762);
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (this.callback != null) {
            this.callback.onReceivedErrorCallBack(view, errorCode, description, failingUrl);
        }
        AppMethodBeat.o(4762);
    }
}

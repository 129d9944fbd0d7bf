package com.aldazo.aispeaker.xtzs.ui.web.handler;

import android.webkit.WebView;

/**
 * A native action an H5 page asks for through JSBridge.nativeCallback. T is the type its JSON
 * argument is parsed into.
 */
public interface JsHandler<T> {
    void handle(WebView webView, T data, String callbackId, String extra);
}

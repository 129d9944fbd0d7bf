/*
 * Holds a WebView through a WeakReference, so the holder alone does not keep it from being
 * collected, together with a name. mainHandler is one Handler on the main looper, shared by all
 * instances and created when the class loads.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class WeakWebViewHolder {
    private static Handler mainHandler;
    private WeakReference<WebView> webViewRef;
    private String name;

    static {
        AppMethodBeat.i(84417);
        mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(84417);
    }

    public WeakWebViewHolder(WebView webView, String name) {
        AppMethodBeat.i(84410);
        webViewRef = new WeakReference<>(webView);
        this.name = name;
        AppMethodBeat.o(84410);
    }

}

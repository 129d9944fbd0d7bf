package com.aldazo.aispeaker.xtzs.ui.web.event;

import android.webkit.WebView;

/**
 * Native events sent to the H5 page: event(name).dispatch(webView, json) calls
 * hybrid.name(json) in the page.
 */
public class WebEventDispatcher {
    private static final WebEventDispatcher INSTANCE = new WebEventDispatcher();

    public static WebEventDispatcher getInstance() {
        return INSTANCE;
    }

    public Event event(String name) {
        return new Event(name);
    }

    public static class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        /**
         * Does nothing once the page is gone.
         */
        public void dispatch(WebView webView, String json) {
            if (webView != null) {
                webView.loadUrl("javascript:hybrid." + name + "(" + json + ")");
            }
        }
    }
}

/*
 * Copies the pay web view's stored title into its title bar. A title equal to the fixed error text
 * is blanked first, so that text is never shown as the title.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PayErrorMessageRunnable implements Runnable {
    final PayWebChromeClient holder;

    PayErrorMessageRunnable(PayWebChromeClient payWebChromeClient) {
        super();
        holder = payWebChromeClient;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33271);
        // An empty or null title does nothing, and setTitleText is not called.
        if (TextUtils.isEmpty(holder.webView.title)) {
            AppMethodBeat.o(33271);
            return;
        }
        // Example: a title of "网页无法打开" becomes "" before setTitleText. Any other non-empty title
        // passes through unchanged.
        if ("网页无法打开".equals(holder.webView.title)) {
            // This overwrites the title field on the shared web view, so later readers of
            // webView.title also see the empty string.
            holder.webView.title = "";
        }
        SmartHomePayDeviceWebView webView = holder.webView;
        SmartHomePayDeviceWebView.setTitleText(webView, webView.title);
        AppMethodBeat.o(33271);
    }
}

/*
 * Dialog button handler that cancels the pending SSL error through the handler it was built with.
 * The WebView therefore stops loading the page whose certificate check failed.
 */
package com.sina.weibo.sdk.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SslCancelClickListener implements DialogInterface.OnClickListener {
    final WeiboSdkWebActivity activity;
    final SslErrorHandler handler;

    SslCancelClickListener(WeiboSdkWebActivity activity, SslErrorHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(7233);
        this.handler.cancel();
        AppMethodBeat.o(7233);
    }
}

/*
 * Applies the static title to the title bar on the UI thread for TitleWebChromeClient. It clears
 * the "page cannot be opened" title and replaces one exact literal title with a fixed substitute.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WeixinTitleRunnable implements Runnable {
    final TitleWebChromeClient owner;

    WeixinTitleRunnable(TitleWebChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(98603);
        // An empty or null title leaves the title bar as it was.
        if (!TextUtils.isEmpty(BaseWebViewFragment.title)) {
            if ("网页无法打开".equals(BaseWebViewFragment.title)) {
                BaseWebViewFragment.title = "";
            }
            // This runs after the error check, so each title gets at most one replacement.
            if (BaseWebViewFragment.title.equals("weixin")) {
                BaseWebViewFragment.title = "喜马拉雅收银台";
            }
            owner.fragment.setPageTitleText(BaseWebViewFragment.title);
        }
        AppMethodBeat.o(98603);
    }
}

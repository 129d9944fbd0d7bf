/*
 * Applies the static BaseWebViewFragment.title to the fragment's title bar on the UI thread.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TitleUpdateRunnable implements Runnable {
    final GeoWebChromeClient owner;

    TitleUpdateRunnable(GeoWebChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(99000);
        // An empty or null title leaves the title bar as it was.
        if (!TextUtils.isEmpty(BaseWebViewFragment.title)) {
            // The error-page title "网页无法打开" ("page cannot be opened") is cleared, so the title bar
            // shows empty text.
            if ("网页无法打开".equals(BaseWebViewFragment.title)) {
                BaseWebViewFragment.title = "";
            }
            owner.fragment.setPageTitleText(BaseWebViewFragment.title);
        }
        AppMethodBeat.o(99000);
    }
}

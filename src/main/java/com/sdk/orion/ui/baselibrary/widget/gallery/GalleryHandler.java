/*
 * Drives auto-scrolling of a GalleryViewPager from the message queue. Each MSG_AUTO_SCROLL moves
 * one page forward and then calls startAutoScroll on the pager again. The pager is held weakly, so
 * a pending message does not keep it alive, and messages that arrive after it is collected are
 * dropped.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.os.Handler;
import android.os.Message;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class GalleryHandler extends Handler {
    static final int MSG_AUTO_SCROLL = 0;
    private WeakReference<GalleryViewPager> reference;

    GalleryHandler(GalleryViewPager pager) {
        AppMethodBeat.i(49259);
        reference = new WeakReference<>(pager);
        AppMethodBeat.o(49259);
    }

    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(49260);
        GalleryViewPager pager = reference.get();
        if (pager == null) {
            AppMethodBeat.o(49260);
            return;
        }
        switch (msg.what) {
            case MSG_AUTO_SCROLL:
                // Adding one relies on the adapter's looping count, so the index grows without
                // wrapping here.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                pager.startAutoScroll();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
        AppMethodBeat.o(49260);
    }
}

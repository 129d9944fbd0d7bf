/*
 * Marks the VIPBannerView as touched and stops auto-scroll on down and move, then clears the mark
 * and restarts auto-scroll on up, cancel or outside; AutoScrollTask reads touching to skip ticks.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerTouchListener implements View.OnTouchListener {
    final VIPBannerView bannerView;

    BannerTouchListener(VIPBannerView vipBannerView) {
        bannerView = vipBannerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(92434);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                bannerView.touching = true;
                bannerView.stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                bannerView.touching = true;
                bannerView.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                bannerView.touching = false;
                bannerView.startAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                bannerView.touching = false;
                bannerView.startAutoScroll();
                break;
            default:
                break;
        }
        AppMethodBeat.o(92434);
        // Returning false leaves the event unconsumed, so the view it is attached to still handles
        // it normally.
        return false;
    }
}

/*
 * Scroller that multiplies the duration of every scroll by a factor, so page slides can run slower
 * or faster than the default.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GalleryScroller extends Scroller {

    /**
     * Multiplier on durations; 1 leaves them unchanged.
     */
    private double mFactor = 1;

    public GalleryScroller(Context context) {
        super(context);
    }

    public GalleryScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public double getFactor() {
        return mFactor;
    }

    void setFactor(double factor) {
        this.mFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        AppMethodBeat.i(63722);
        // The duration is scaled and truncated to int. For example, factor 1.5 with 250 ms gives
        // 375 ms, and factor 0.3 with 250 ms gives 75 ms.
        super.startScroll(startX, startY, dx, dy, (int) (mFactor * duration));
        AppMethodBeat.o(63722);
    }
}

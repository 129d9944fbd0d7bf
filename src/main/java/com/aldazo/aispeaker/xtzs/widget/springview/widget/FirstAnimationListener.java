package com.aldazo.aispeaker.xtzs.widget.springview.widget;

import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FirstAnimationListener implements Animation.AnimationListener {
    final SpringView springView;

    FirstAnimationListener(SpringView springView) {
        this.springView = springView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Only the end of the animation is acted on: it hands control back to the SpringView through
     * onFirstAnimationEnd. Start and repeat are ignored.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(85537);
        SpringView.onFirstAnimationEnd(this.springView);
        AppMethodBeat.o(85537);
    }
}

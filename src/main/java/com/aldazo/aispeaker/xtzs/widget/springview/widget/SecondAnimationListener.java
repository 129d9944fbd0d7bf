package com.aldazo.aispeaker.xtzs.widget.springview.widget;

import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SecondAnimationListener implements Animation.AnimationListener {
    final SpringView springView;

    SecondAnimationListener(SpringView springView) {
        this.springView = springView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Only the end of the animation matters. It calls onLaterAnimationEnd, the same call
     * ThirdAnimationListener makes, so both animations finish alike.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(107797);
        SpringView.onLaterAnimationEnd(this.springView);
        AppMethodBeat.o(107797);
    }
}

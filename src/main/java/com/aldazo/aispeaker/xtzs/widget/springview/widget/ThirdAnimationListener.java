package com.aldazo.aispeaker.xtzs.widget.springview.widget;

import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ThirdAnimationListener implements Animation.AnimationListener {
    final SpringView springView;

    ThirdAnimationListener(SpringView springView) {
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
     * SecondAnimationListener makes, so both animations finish alike.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(96292);
        SpringView.onLaterAnimationEnd(this.springView);
        AppMethodBeat.o(96292);
    }
}

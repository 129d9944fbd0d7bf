/*
 * Pull-to-refresh loading header built from framework_refresh_header_lay. While the user pulls,
 * the fractional part of the pull scale becomes the Lottie progress; refreshing loops the
 * animation, and reset stops it only when getY() is 0. Every animation step goes through
 * getAnimationView and does nothing when mHeaderImage is not a LottieAnimationView. Colour changes
 * set only the text colour and redraw the image.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.ximalaya.ting.android.framework.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Loading layout whose pull progress drives a LottieAnimationView, when mHeaderImage is one.
 */
public class XmLoadingLayout extends LoadingLayout {

    /**
     * Returns null when mHeaderImage is not a LottieAnimationView, so every caller checks for null.
     */
    private LottieAnimationView getAnimationView() {
        if (mHeaderImage instanceof LottieAnimationView) {
            return (LottieAnimationView) mHeaderImage;
        } else {
            return null;
        }
    }

    public XmLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection,
            TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }

    @Override
    protected int getDefaultDrawableResId() {
        // 0 means no default drawable resource is supplied.
        return 0;
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        AppMethodBeat.i(76537);
        LottieAnimationView view = getAnimationView();
        if (view != null) {
            // 只保留小数部分作为动画进度
            scaleOfLayout = scaleOfLayout - (int) scaleOfLayout;
            // A running animation, such as the refresh loop, is cancelled so that the pull
            // position alone sets the frame.
            if (view.isAnimating()) {
                view.cancelAnimation();
            }
            view.setProgress(scaleOfLayout);
        }
        AppMethodBeat.o(76537);
    }

    @Override
    protected void pullToRefreshImpl() {

    }

    @Override
    protected void refreshingImpl() {
        AppMethodBeat.i(76539);
        if (getAnimationView() != null) {
            // Looping is turned on before playback, so the animation repeats until resetImpl or a
            // later pull cancels it.
            getAnimationView().loop(true);
            getAnimationView().playAnimation();
        }
        AppMethodBeat.o(76539);
    }

    @Override
    protected int getVerticalLayoutId() {
        return R.layout.framework_refresh_header_lay;
    }

    @Override
    protected int getHorizontalLayoutId() {
        // 0: no horizontal layout is provided.
        return 0;
    }

    @Override
    protected void releaseToRefreshImpl() {

    }

    @Override
    protected void resetImpl() {
        AppMethodBeat.i(76541);
        // Looping is switched off and playback cancelled only when getY() is 0; at any other Y the
        // animation keeps running.
        if (getY() == 0 && getAnimationView() != null) {
            getAnimationView().loop(false);
            getAnimationView().cancelAnimation();
        }
        AppMethodBeat.o(76541);
    }

    @Override
    protected void onLoadingDrawableSet(Drawable drawable) {

    }

    @Override
    public void setAllViewColor(int color) {
        AppMethodBeat.i(76543);
        // The colour is not applied to the Lottie image, which is only invalidated so it redraws;
        // setTextColor takes the colour.
        if (mHeaderImage instanceof LottieAnimationView) {
            mHeaderImage.invalidate();
        }
        setTextColor(color);
        AppMethodBeat.o(76543);
    }
}

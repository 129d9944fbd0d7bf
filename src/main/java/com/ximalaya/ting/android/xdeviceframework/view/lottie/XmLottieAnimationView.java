/*
 * A Lottie animation view under the framework's own name; both constructors pass straight to
 * LottieAnimationView and add no behaviour of their own.
 */
package com.ximalaya.ting.android.xdeviceframework.view.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The framework's Lottie view, for use in layouts.
 */
public class XmLottieAnimationView extends LottieAnimationView {
    public XmLottieAnimationView(Context context) {
        super(context);
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

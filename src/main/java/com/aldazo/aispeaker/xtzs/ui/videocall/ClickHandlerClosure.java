/*
 * Wraps a click for AspectJ around advice. The state array holds the activity, the clicked view
 * and the join point in that order. run casts them by those positions, forwards them to
 * TRTCVideoCallActivity.dispatchClick and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ClickHandlerClosure extends AroundClosure {

    public ClickHandlerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(102246);
        Object[] state = this.state;
        TRTCVideoCallActivity.dispatchClick((TRTCVideoCallActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(102246);
        return null;
    }
}

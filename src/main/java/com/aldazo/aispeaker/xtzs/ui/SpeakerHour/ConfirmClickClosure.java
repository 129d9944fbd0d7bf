/*
 * AspectJ around-closure that ViewClickAspect runs to carry a confirm click on into
 * ConfirmClickListener.handleClick. The state array must hold the listener, the view and the join
 * point, in that order.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(106412);
        ConfirmClickListener.handleClick((ConfirmClickListener) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        AppMethodBeat.o(106412);
        return null;
    }
}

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
        // Slots follow onClick's array: listener, view, join point. The first slot holds the
        // listener, not a fragment.
        Object localFragment = state[0];
        Object localV = state[1];
        Object localThisJoinPoint = state[2];
        ConfirmClickListener.handleClick((ConfirmClickListener) localFragment, (android.view.View) localV, (org.aspectj.lang.JoinPoint) localThisJoinPoint);
        AppMethodBeat.o(106412);
        return null;
    }
}

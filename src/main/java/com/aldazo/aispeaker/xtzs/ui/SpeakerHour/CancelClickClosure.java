package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(100663);
        // Slots follow onClick's array: listener, view, join point. The first slot holds the
        // listener, not a fragment.
        Object localFragment = state[0];
        Object localV = state[1];
        Object localThisJoinPoint = state[2];
        CancelClickListener.handleClick((CancelClickListener) localFragment, (android.view.View) localV, (org.aspectj.lang.JoinPoint) localThisJoinPoint);
        AppMethodBeat.o(100663);
        return null;
    }
}

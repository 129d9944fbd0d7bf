package com.aldazo.aispeaker.xtzs.ui;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class ServiceAgreementClickClosure extends AroundClosure {
    public ServiceAgreementClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(84893);
        // These slots follow the array built in onClick. Any other order fails the casts.
        Object localFragment = state[0];
        Object localV = state[1];
        Object localThisJoinPoint = state[2];
        ServiceAgreementFragment.handleClick((ServiceAgreementFragment) localFragment, (android.view.View) localV, (org.aspectj.lang.JoinPoint) localThisJoinPoint);
        AppMethodBeat.o(84893);
        return null;
    }
}

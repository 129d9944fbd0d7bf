/*
 * AspectJ around-closure that ViewClickAspect runs to carry a click on into
 * ServiceAgreementFragment.handleClick. The state array must hold the fragment, the clicked view
 * and the join point, in that order, to match the casts in run.
 */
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
        ServiceAgreementFragment.handleClick((ServiceAgreementFragment) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        AppMethodBeat.o(84893);
        // The intercepted onClick is void, so there is no result to hand back.
        return null;
    }
}

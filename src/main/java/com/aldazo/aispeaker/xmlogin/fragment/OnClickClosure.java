package com.aldazo.aispeaker.xmlogin.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] objArr) {
        super(objArr);
    }

    /**
     * state[0] must be an XMLoginFragment, state[1] the View and state[2] the JoinPoint, or the
     * casts fail.
     */
    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(21558);
        Object[] objArr2 = this.state;
        XMLoginFragment.handleClick((XMLoginFragment) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        AppMethodBeat.o(21558);
        return null;
    }
}

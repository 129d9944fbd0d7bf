/*
 * Lets the click aspect's around advice run the advice-row click body later: run takes the
 * listener, view and join point from the state array, calls onClick_aroundBody0 and returns null.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdviceClickClosure extends AroundClosure {
    public AdviceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(59677);
        Object[] state = this.state;
        AdviceClickListener.onClick_aroundBody0((AdviceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(59677);
        return null;
    }
}

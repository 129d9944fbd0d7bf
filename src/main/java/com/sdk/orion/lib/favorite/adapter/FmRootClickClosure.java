/*
 * Carries one row click on an FM item and, when run, passes the stored listener, view and join
 * point to FmRootClickListener.handleClick.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FmRootClickClosure extends AroundClosure {

    public FmRootClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(24761);
        Object result = null;
        Object[] state = this.state;
        FmRootClickListener.handleClick((FmRootClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        AppMethodBeat.o(24761);
        return result;
    }
}

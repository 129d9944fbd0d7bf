/*
 * Carries a back-icon click through ViewClickAspect's around advice; when the advice proceeds, run
 * unpacks the stored state and calls BackClickListener.performClick to do the real work.
 */
package com.sdk.orion.lib.expost.mvp;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {

    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(2009);
        Object[] state = getState();
        // The casts depend on the order BackClickListener.onClick fills the array: listener, view,
        // join point.
        BackClickListener.performClick(((BackClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        AppMethodBeat.o(2009);
        return null;
    }
}

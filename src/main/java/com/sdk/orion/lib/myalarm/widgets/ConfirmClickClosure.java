/*
 * Replays a Confirm click for the aspect: run unpacks listener, view and join point from the state
 * array, in that order, and calls ConfirmClickListener.onClick_aroundBody0.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(4302);
        Object[] state = this.state;
        // Returns null because the click body is void; the args passed to run are not read.
        ConfirmClickListener.onClick_aroundBody0((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(4302);
        return null;
    }
}

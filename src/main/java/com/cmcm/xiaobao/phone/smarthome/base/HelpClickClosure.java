/*
 * Around-closure for the help click: run takes the listener, view and join point from state
 * positions 0, 1 and 2, calls HelpClickListener.handleClick, and returns null.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpClickClosure extends AroundClosure {
    public HelpClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(34234);
        Object[] state = this.state;
        HelpClickListener.handleClick((HelpClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(34234);
        return null;
    }
}

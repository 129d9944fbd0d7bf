/*
 * Around-closure for the intro click: run takes the listener, view and join point from state
 * positions 0, 1 and 2, calls ExpandIntroClickListener.handleClick with them, and returns null
 * because the click yields no value.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpandIntroClickClosure extends AroundClosure {
    public ExpandIntroClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(41238);
        Object[] state = this.state;
        ExpandIntroClickListener.handleClick((ExpandIntroClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(41238);
        return null;
    }
}

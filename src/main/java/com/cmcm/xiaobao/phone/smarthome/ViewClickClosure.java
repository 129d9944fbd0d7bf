/*
 * Around-advice closure that, when run, passes its stored listener, view and join point (indexes
 * 0, 1 and 2) to ViewClickListener.handleClick. It ignores args and returns null.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {
    
    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(25978);
        Object[] state = this.state;
        ViewClickListener.handleClick((ViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(25978);
        return null;
    }
}

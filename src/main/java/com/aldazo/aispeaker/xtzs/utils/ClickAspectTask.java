/*
 * Wraps an AspectJ around-advice closure whose run step hands a click back to
 * ClickUtils.ClickAspect.handleLogic. The caller builds the state array with the aspect, the
 * clicked View and the join point, in that order.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickAspectTask extends AroundClosure {

    public ClickAspectTask(Object[] state) {
        super(state);
    }

    /**
     * Ignores args and reads everything from state. Indices 0, 1 and 2 must hold the aspect, the
     * View and the JoinPoint, or the casts throw ClassCastException. Always returns null.
     */
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92222);
        Object[] state = this.state;
        ClickUtils.ClickAspect target = (ClickUtils.ClickAspect) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ClickUtils.ClickAspect.handleLogic(target, view, joinPoint);
        AppMethodBeat.o(92222);
        return null;
    }
}

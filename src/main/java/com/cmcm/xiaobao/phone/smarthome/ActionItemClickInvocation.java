/*
 * An AspectJ around closure that, when the aspect proceeds, replays a click through
 * ActionItemClickListener.handleClick.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for ActionItemClickListener.
 */
public class ActionItemClickInvocation extends AroundClosure {

    public ActionItemClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots 0, 1 and 2 must hold the listener, view and join point in that order, or the
        // casts throw.
        ActionItemClickListener.handleClick((ActionItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Around-closure for the logout click: run takes the listener, view and join point from state
 * positions 0, 1 and 2, calls LogoutClickListener.handleClick, and returns null.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LogoutClickClosure extends AroundClosure {
    public LogoutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(37844);
        Object[] state = this.state;
        LogoutClickListener.handleClick((LogoutClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(37844);
        return null;
    }
}

/*
 * The closure that LoginButtonClickListener.onClick passes to ViewClickAspect. Running it casts
 * state slots 0 to 2 back to the listener, view and join point, then calls handleClick, which
 * starts the login.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ClickAspectRunnable extends org.aspectj.runtime.internal.AroundClosure {
    public ClickAspectRunnable(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(37998);
        Object[] state = this.state;
        LoginButtonClickListener.handleClick((LoginButtonClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        AppMethodBeat.o(37998);
        return null;
    }
}

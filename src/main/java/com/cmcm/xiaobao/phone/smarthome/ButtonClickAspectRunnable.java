/*
 * A closure for around advice. When run, it reads the listener, the clicked view and the join
 * point from its state and calls LoginClearClickListener.clearInput. It returns null because that
 * call gives no result.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ButtonClickAspectRunnable extends org.aspectj.runtime.internal.AroundClosure {
    public ButtonClickAspectRunnable(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(35433);
        Object[] state = this.state;
        LoginClearClickListener.clearInput((LoginClearClickListener) state[0],(View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        AppMethodBeat.o(35433);
        return null;
    }
}

/*
 * Lets click advice proceed into RetryClickListener's click handling: run unpacks the listener,
 * clicked view and join point stored by RetryClickListener.onClick, calls handleClick and returns
 * null because onClick is void.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the woven body of RetryClickListener.onClick
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(40746);
        Object[] state = this.state;
        RetryClickListener.handleClick((RetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(40746);
        return null;
    }
}

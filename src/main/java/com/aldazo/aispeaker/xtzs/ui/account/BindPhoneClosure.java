/*
 * Runs the deferred click handling for a BindPhoneFragment.ClickListener when AspectJ around
 * advice proceeds, reading the listener, view and join point from state slots 0 to 2.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class BindPhoneClosure extends AroundClosure {
    public BindPhoneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108533);
        Object[] state = this.state;
        BindPhoneFragment.ClickListener listener = (BindPhoneFragment.ClickListener) state[0];
        View view = (View) state[1];
        BindPhoneFragment.ClickListener.handleClick(listener, view, (JoinPoint) state[2]);
        AppMethodBeat.o(108533);
        // Null is returned because the click handling gives the advice no value to pass on.
        return null;
    }
}

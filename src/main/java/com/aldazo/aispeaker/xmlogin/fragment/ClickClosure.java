package com.aldazo.aispeaker.xmlogin.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of GetAndVerifySmsCodeFragment from state: index 0 is the fragment, 1 the
 * view, 2 the join point.
 */
public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GetAndVerifySmsCodeFragment.handleClick((GetAndVerifySmsCodeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

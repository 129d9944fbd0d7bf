package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of XmVerifySmsResetPwdFragment from state: index 0 is the fragment, 1 the
 * view, 2 the join point.
 */
public class VerifySmsClickClosure extends AroundClosure {
    public VerifySmsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        XmVerifySmsResetPwdFragment.handleClick((XmVerifySmsResetPwdFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for XYLoginFragment clicks. The state is fragment, view and join point, in the
 * order XYLoginFragment.onClick builds it.
 */
public class LoginClickClosure extends AroundClosure {

    public LoginClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        XYLoginFragment.onClickBody((XYLoginFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

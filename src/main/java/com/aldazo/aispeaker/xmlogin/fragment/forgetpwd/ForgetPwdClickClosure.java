package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPwdClickClosure extends AroundClosure {

    /**
     * Creates a new closure to execute a joinpoint with the given state.
     *
     * @param state stored state associated with the joinpoint
     */
    public ForgetPwdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(24405);
        // The state order (fragment, view, join point) must match the array built in
        // XmForgetPwdFragment.onClick.
        Object[] state = this.state;  XmForgetPwdFragment.handleClick((XmForgetPwdFragment) state[0], (View) state[1],(JoinPoint) state[2]);
        AppMethodBeat.o(24405);
        return null;
    }
}

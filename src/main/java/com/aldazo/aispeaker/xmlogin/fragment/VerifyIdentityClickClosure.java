/*
 * Closure for the click aspect: run unpacks the saved state array of fragment, clicked view and
 * join point, calls VerifyIdentidyFragment.handleClick with them, and returns null because that
 * method returns nothing.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyIdentityClickClosure extends AroundClosure {
    public VerifyIdentityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(28848);
        Object[] state = this.state;
        VerifyIdentidyFragment.handleClick((VerifyIdentidyFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(28848);
        return null;
    }
}

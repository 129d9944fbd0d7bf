/*
 * Runs XMLoginFragment.handleClick when the click aspect proceeds, unpacking the closure state as
 * fragment, view and join point in that order, so the array must keep that layout.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(21558);
        Object[] state = this.state;
        XMLoginFragment.handleClick((XMLoginFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(21558);
        // Click handling has no result, so null goes back to the aspect.
        return null;
    }
}

/*
 * Holds a click as an AspectJ around-closure. run unpacks the stored listener, view and join
 * point, passes them to BaseFragment2ClickListener.onClickAdvice and returns null.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class NoContentClickAction extends AroundClosure {
    public NoContentClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objs) {
        AppMethodBeat.i(31472);
        Object[] args = this.state;
        // The casts rely on the state array's order: listener at 0, view at 1, join point at 2.
        BaseFragment2ClickListener.onClickAdvice((BaseFragment2ClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        AppMethodBeat.o(31472);
        return null;
    }
}

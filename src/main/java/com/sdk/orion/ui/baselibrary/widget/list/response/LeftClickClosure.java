/*
 * Carries a title click's saved listener, view and join point into the aspect's around advice. run
 * unpacks those three slots in that order, calls LeftClickListener.aroundBodyOnClick and returns
 * null.
 */
package com.sdk.orion.ui.baselibrary.widget.list.response;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LeftClickClosure extends AroundClosure
{
    public LeftClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        AppMethodBeat.i(45257);
        Object[] state = this.state;
        LeftClickListener.aroundBodyOnClick((LeftClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(45257);
        return null;
    }
}

/*
 * Carries a right-button click's listener, view and join point into the AspectJ around advice and,
 * when run, passes them to RightClickListener.onClickBody.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the body of the right button click from the around advice.
 */
public class RightClickClosure extends AroundClosure {

    public RightClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(62241);
        // The run argument is ignored; indices 0 to 2 must match the array order built in
        // RightClickListener.onClick.
        RightClickListener.onClickBody((RightClickListener) this.state[0], (View) this.state[1],
                (JoinPoint) this.state[2]);
        AppMethodBeat.o(62241);
        return null;
    }
}

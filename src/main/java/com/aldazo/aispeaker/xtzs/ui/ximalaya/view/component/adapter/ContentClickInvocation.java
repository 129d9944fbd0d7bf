/*
 * Closure passed to an aspect: `run` takes a `ContentClickListener`, a view and a join point from
 * its state array, in that order, and calls `ContentClickListener.handleClick` with them; `args`
 * is ignored and `null` is returned.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class ContentClickInvocation extends AroundClosure {
    public ContentClickInvocation(Object[] state) {
        super(state);
    }
 
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(83480);
        Object[] state = this.state;
        ContentClickListener.handleClick((ContentClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        AppMethodBeat.o(83480);
        return null;
    }
}

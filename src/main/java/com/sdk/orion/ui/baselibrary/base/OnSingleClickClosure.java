/*
 * An around closure for a throttled click: when ViewClickAspect proceeds, it calls
 * AbstractOnSingleClickListener.onClickAroundBody with the listener, view and join point from its
 * state, which makes the PluginAgent call and applies the 500 ms check.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Closure for method:onClick
 */
public class OnSingleClickClosure extends AroundClosure {
    public OnSingleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(62143);
        // The state indexes match the array built in AbstractOnSingleClickListener.onClick, and
        // the args parameter is not used.
        AbstractOnSingleClickListener.onClickAroundBody((AbstractOnSingleClickListener) this.state[0],(View) this.state[1],(JoinPoint) this.state[2]);
        AppMethodBeat.o(62143);
        return null;
    }
}

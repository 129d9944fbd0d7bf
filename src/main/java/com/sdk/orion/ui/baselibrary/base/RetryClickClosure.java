package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure
{
    public RetryClickClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(67650);
        // State holds the listener, the clicked view and the join point, in the order packed by
        // RetryClickListener.onClick; run returns null because onClick is void.
        Object[] state = this.state;
        RetryClickListener.onClickAroundBody((RetryClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        AppMethodBeat.o(67650);
        return null;
    }
}

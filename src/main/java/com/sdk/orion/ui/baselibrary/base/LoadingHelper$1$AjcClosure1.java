package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class LoadingHelper$1$AjcClosure1 extends AroundClosure
{
    public LoadingHelper$1$AjcClosure1(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(67650);
        // State holds the listener, the clicked view and the join point, in the order packed by
        // LoadingHelper$1.onClick; run returns null because onClick is void.
        Object[] state = this.state;
        LoadingHelper$1.onClickAroundBody((LoadingHelper$1)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        AppMethodBeat.o(67650);
        return null;
    }
}

/*
 * An around closure for an item click: when ViewClickAspect proceeds, it runs
 * ItemClickListener.onClickAroundBody with the listener, view and join point captured in its
 * state, and returns null because onClick is void.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Closure for method:onClick
 */
public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(45300);
        // These indexes must match the array built in ItemClickListener.onClick.
        ItemClickListener.onClickAroundBody((ItemClickListener)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        AppMethodBeat.o(45300);
        return null;
    }
}

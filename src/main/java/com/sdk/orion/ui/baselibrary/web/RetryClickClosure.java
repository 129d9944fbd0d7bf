/*
 * AspectJ around-closure whose state holds the listener, the clicked view and the join point, in
 * that order; run casts them back, calls RetryClickListener.onClickAroundBody and returns null.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure {

    public RetryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(65721);
        Object[] state = this.state;
        RetryClickListener.onClickAroundBody((RetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(65721);
        return null;
    }
}

/*
 * Turns the AspectJ proceed call back into RetryClickListener.handleClick, unpacking the listener,
 * view and join point that onClick stored as closure state.
 */
package com.sina.weibo.sdk.web;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickProceed extends AroundClosure {
    public RetryClickProceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(7107);
        // Uses the constructor's state array, not the run argument; its index order must match
        // onClick.
        RetryClickListener.handleClick((RetryClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(7107);
        return null;
    }
}

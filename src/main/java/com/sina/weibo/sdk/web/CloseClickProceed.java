/*
 * Turns the AspectJ proceed call back into CloseClickListener.handleClick, unpacking the listener,
 * view and join point that onClick stored as the closure state.
 */
package com.sina.weibo.sdk.web;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickProceed extends AroundClosure {
    public CloseClickProceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(7140);
        // Reads the state array given to the constructor, not the run argument. Indexes 0, 1 and 2
        // must stay in step with onClick's array.
        CloseClickListener.handleClick((CloseClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(7140);
        return null;
    }
}

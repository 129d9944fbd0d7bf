/*
 * AspectJ around-closure that, when run, takes a listener, view and join point from its saved
 * state and passes them to NoContentImageClickListener.invokeOnClick. It always returns null.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        AppMethodBeat.i(11039);
        Object[] state = this.state;
        // The casts expect state in the order listener, view, join point. Any other order throws
        // ClassCastException.
        NoContentImageClickListener.invokeOnClick((NoContentImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(11039);
        return null;
    }
}

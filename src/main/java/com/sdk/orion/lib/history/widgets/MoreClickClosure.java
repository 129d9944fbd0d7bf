/*
 * Carries what ViewClickAspect needs to run the "more" click body from its around advice: run
 * reads back the listener, view and join point given to the constructor and calls
 * MoreClickListener.onClick_aroundBody0, returning null because that body is void.
 */
package com.sdk.orion.lib.history.widgets;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreClickClosure extends AroundClosure {
    public MoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(60681);
        Object[] state = this.state;
        // Indexes must match the args array built in MoreClickListener.onClick: listener,
        // view, join point.
        MoreClickListener.onClick_aroundBody0((MoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(60681);
        return null;
    }
}

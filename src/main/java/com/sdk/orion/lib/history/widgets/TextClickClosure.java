/*
 * Carries what ViewClickAspect needs to run a text item's click body from its around advice: run
 * reads back the listener, view and join point given to the constructor and calls
 * TextClickListener.onClick_aroundBody0, returning null because that body is void.
 */
package com.sdk.orion.lib.history.widgets;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextClickClosure extends AroundClosure {
    public TextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(66408);
        Object[] state = this.state;
        // Indexes must match the args array built in TextClickListener.onClick: listener,
        // view, join point.
        TextClickListener.onClick_aroundBody0((TextClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(66408);
        return null;
    }
}

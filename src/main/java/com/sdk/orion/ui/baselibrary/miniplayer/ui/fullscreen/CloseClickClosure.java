package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the saved click arguments so ViewClickAspect can run the body of
 * CloseClickListener.onClick when it proceeds.
 */
public class CloseClickClosure extends AroundClosure {

    public CloseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(34440);
        // state holds the listener, the view and the join point, in the order onClick packs them;
        // the casts depend on that order.
        Object[] state = this.state;
        CloseClickListener.onClick_aroundBody0((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(34440);
        return null;
    }
}

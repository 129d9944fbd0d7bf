package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the saved click arguments so ViewClickAspect can run the body of
 * CollectClickListener.onClick when it proceeds.
 */
public class CollectClickClosure extends AroundClosure {

    public CollectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(73524);
        // state holds the listener, the view and the join point, in the order onClick packs them;
        // the casts depend on that order.
        Object[] state = this.state;
        CollectClickListener.onClick_aroundBody0((CollectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(73524);
        return null;
    }
}

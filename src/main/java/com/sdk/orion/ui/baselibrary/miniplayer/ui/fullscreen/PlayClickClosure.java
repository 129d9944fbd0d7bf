package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the saved click arguments so ViewClickAspect can run the body of
 * PlayClickListener.onClick when it proceeds.
 */
public class PlayClickClosure extends AroundClosure {

    public PlayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(81688);
        // state holds the listener, the view and the join point, in the order onClick packs them;
        // the casts depend on that order.
        Object[] state = this.state;
        PlayClickListener.onClick_aroundBody0((PlayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(81688);
        return null;
    }
}

/*
 * Runs the mic tip click body for ViewClickAspect: run reads listener, view and join point from
 * state in that order and passes them to MicTipClickListener.onClick_aroundBody0.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MicTipClickClosure extends AroundClosure {
    public MicTipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(47491);
        Object[] state = this.state;
        // These casts throw if the state array is built in another order.
        MicTipClickListener.onClick_aroundBody0((MicTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(47491);
        return null;
    }
}

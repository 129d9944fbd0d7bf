package com.sdk.orion.ui.baselibrary.widget.video;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CloseClickClosure extends AroundClosure {
    public CloseClickClosure(Object[] state) {
        super(state);
    }

    // Runs the original click body once the aspect proceeds.
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(47500);
        Object[] state = this.state;
        // The state order is listener, view, join point, as packed in CloseClickListener.onClick.
        // These casts depend on that order.
        CloseClickListener.onClickBody((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(47500);
        return null;
    }
}

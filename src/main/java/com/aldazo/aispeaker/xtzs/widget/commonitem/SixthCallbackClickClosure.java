package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body when the click aspect proceeds.
public class SixthCallbackClickClosure extends AroundClosure {

    public SixthCallbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(103357);
        // State is read as listener, view, join point, the order that
        // SixthCallbackClickListener.onClick builds.
        SixthCallbackClickListener.invokeOnClick((SixthCallbackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(103357);
        return null;
    }
}

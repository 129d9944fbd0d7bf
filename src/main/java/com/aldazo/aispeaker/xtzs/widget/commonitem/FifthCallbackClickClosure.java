package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body when the click aspect proceeds.
public class FifthCallbackClickClosure extends AroundClosure {

    public FifthCallbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(100575);
        // State is read as listener, clicked view, join point; this order must match the array
        // built in FifthCallbackClickListener.onClick.
        com.aldazo.aispeaker.xtzs.widget.commonitem.FifthCallbackClickListener.invokeOnClick((FifthCallbackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(100575);
        return null;
    }
}

package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body when the click aspect proceeds.
public class FourthCallbackClickClosure extends AroundClosure {

    public FourthCallbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(106703);
        // State is read as listener, clicked view, join point; this order must match the array
        // built in FourthCallbackClickListener.onClick.
        com.aldazo.aispeaker.xtzs.widget.commonitem.FourthCallbackClickListener.invokeOnClick((FourthCallbackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(106703);
        return null;
    }
}

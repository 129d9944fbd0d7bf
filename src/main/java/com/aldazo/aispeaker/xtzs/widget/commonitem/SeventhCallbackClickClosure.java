package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body when the click aspect proceeds.
public class SeventhCallbackClickClosure extends AroundClosure {

    public SeventhCallbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(90335);
        // State is read as listener, view, join point, the order that
        // SeventhCallbackClickListener.onClick builds.
        SeventhCallbackClickListener.invokeOnClick((SeventhCallbackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(90335);
        return null;
    }
}

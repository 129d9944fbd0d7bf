/*
 * Closure that the aspect runs in place of the click body. run ignores its args and calls
 * BarcodeClickListener.handleClick with the listener, view and join point that onClick stored in
 * state, then returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(95560);
        Object[] state = this.state;
        // These casts rely on the element order fixed in BarcodeClickListener.onClick.
        BarcodeClickListener.handleClick((BarcodeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(95560);
        return null;
    }
}

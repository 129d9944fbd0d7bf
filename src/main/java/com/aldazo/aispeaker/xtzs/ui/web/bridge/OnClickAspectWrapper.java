/*
 * The around-advice closure for BackClickListener. run ignores its args and calls
 * BackClickListener.handleClick with the listener, view and join point held in state slots 0, 1
 * and 2. It returns null because onClick returns nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickAspectWrapper extends AroundClosure {
    public OnClickAspectWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(101483);
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(101483);
        return null;
    }
}

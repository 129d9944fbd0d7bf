/*
 * Lets an AspectJ around-advice go ahead with a ScreenAuthorizationActivity click. run ignores its
 * args, casts state[0] to the activity and state[1] to the clicked view, calls onClick and returns
 * null.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class AspectClickInvoker extends AroundClosure {
    public AspectClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92903);
        Object[] state = this.state;
        ((ScreenAuthorizationActivity) state[0]).onClick((View) state[1]);
        AppMethodBeat.o(92903);
        return null;
    }
}

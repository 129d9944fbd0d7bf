/*
 * Closure that, when run, passes its three state slots (a ViewHelper, a View and a JoinPoint) to
 * ViewHelper.handleView and returns null to the advice that invoked it.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewSetupInvoker extends AroundClosure {
    public ViewSetupInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(99879);
        Object[] state = this.state;
        ViewHelper.handleView((ViewHelper) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(99879);
        return null;
    }
}

/*
 * Closure passed to ViewClickAspect.aroundOnClick by DeviceCardClickListener; when run, it unpacks
 * the listener, clicked view and join point from its state array and calls
 * DeviceCardClickListener.handleDeviceCardClick.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceCardClickClosure extends AroundClosure {

    public DeviceCardClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92406);
        // The args parameter is not used; only the captured state is read.
        Object[] state = this.state;
        // Casts rely on the order set in onClick: listener, view, join point.
        DeviceCardClickListener.handleDeviceCardClick((DeviceCardClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(92406);
        return null;
    }
}

/*
 * Closure passed to ViewClickAspect.aroundOnClick by AddDeviceClickListener; when run, it unpacks
 * the listener, clicked view and join point from its state array and calls
 * AddDeviceClickListener.handleAddDeviceClick.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddDeviceClickClosure extends AroundClosure {

    public AddDeviceClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(107679);
        // The args parameter is not used; everything comes from the state captured at
        // construction.
        Object[] state = this.state;
        // Casts rely on the order set in onClick: listener, view, join point.
        AddDeviceClickListener.handleAddDeviceClick((AddDeviceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(107679);
        return null;
    }
}

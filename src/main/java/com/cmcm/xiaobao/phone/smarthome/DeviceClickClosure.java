/*
 * Around-advice closure: when the aspect proceeds, it unpacks the listener, view and join point
 * stored by DeviceAddClickListener.onClick and runs openDeviceList with them. It ignores args and
 * returns null.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceClickClosure extends AroundClosure {
    
    public DeviceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(41472);
        Object[] state = this.state;
        // Indexes 0 to 2 must follow the array order built in onClick; a different order fails
        // with ClassCastException.
        DeviceAddClickListener.openDeviceList((DeviceAddClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(41472);
        return null;
    }
}

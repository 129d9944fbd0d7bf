/*
 * The closure that DeviceTypeClickListener.onClick hands to ViewClickAspect. When the advice
 * proceeds, it casts state slots 0 to 2 back to the listener, view and join point and calls
 * handleClick.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DeviceTypeClickAspectRunnable extends org.aspectj.runtime.internal.AroundClosure {
    public DeviceTypeClickAspectRunnable(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(34109);
        Object[] state = this.state;
        DeviceTypeClickListener.handleClick((DeviceTypeClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        AppMethodBeat.o(34109);
        return null;
    }
}

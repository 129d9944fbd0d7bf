/*
 * Closure that DeviceListClickListener.onClick gives to ViewClickAspect. run ignores its args,
 * unpacks its own state as listener, view and join point, and calls handleClick. It returns null
 * because the click returns nothing.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceListClickInvocation extends AroundClosure {

    public DeviceListClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(41284);
        Object[] state = this.state;
        DeviceListClickListener.handleClick((DeviceListClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        AppMethodBeat.o(41284);
        return null;
    }
}

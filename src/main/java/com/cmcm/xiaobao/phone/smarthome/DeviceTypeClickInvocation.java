/*
 * run ignores its args and casts its state as listener, view and join point, the order
 * DetailDeviceTypeClickListener.onClick builds it in. It then calls that class's handleClick and
 * returns null because the click returns nothing.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for DetailDeviceTypeClickListener.
 */
public class DeviceTypeClickInvocation extends AroundClosure {

    public DeviceTypeClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(34115);
        Object[] state = this.state;
        DetailDeviceTypeClickListener.handleClick((DetailDeviceTypeClickListener)state[0],(View)state[1],(JoinPoint) state[2]);
        AppMethodBeat.o(34115);
        return null;
    }
}

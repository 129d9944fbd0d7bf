/*
 * The closure for LayoutInflaterAspect.aroundInflate. Running it unboxes the resource id and the
 * attachToRoot flag and calls DeviceTypeAdapter.inflate. It returns the View, which
 * onCreateViewHolder casts from the advice's result.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class InflateAspectRunnable extends org.aspectj.runtime.internal.AroundClosure {
    public InflateAspectRunnable(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(49667);
        Object[] state = this.state;
        // The slots follow the array built in onCreateViewHolder: adapter, inflater, resource,
        // root, attachToRoot, join point.
        View retval = DeviceTypeAdapter.inflate((DeviceTypeAdapter) state[0], (LayoutInflater) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (ViewGroup) state[3], org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
        AppMethodBeat.o(49667);
        return retval;
    }
}

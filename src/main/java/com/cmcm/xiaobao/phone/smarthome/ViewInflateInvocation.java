/*
 * Closure that wraps a view inflation for SmartHomeDeviceDetailQueryAdapter. run reads six state
 * entries and unboxes the int and boolean ones with Conversions. It passes them to
 * inflateQueryView with the join point last and, unlike the click closures, returns the inflated
 * view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ViewInflateInvocation extends AroundClosure {

    public ViewInflateInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(35364);
        Object[] state = this.state;
        View view = SmartHomeDeviceDetailQueryAdapter.inflateQueryView((SmartHomeDeviceDetailQueryAdapter)state[0],(LayoutInflater)state[1], Conversions.intValue(state[2]),(ViewGroup) state[3], Conversions.booleanValue(state[4]),(JoinPoint) state[5]);
        AppMethodBeat.o(35364);
        return view;
    }
}

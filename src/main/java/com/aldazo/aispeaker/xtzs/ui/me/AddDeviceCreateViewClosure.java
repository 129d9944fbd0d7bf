/*
 * Closure that, when run, unpacks six state entries (fragment, inflater, an int, parent ViewGroup,
 * a boolean, join point) and returns the View produced by AddDeviceFragment.inflateLayout.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AddDeviceCreateViewClosure extends AroundClosure {

    public AddDeviceCreateViewClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94381);
        Object[] state = this.state;
        // The int and boolean are stored boxed in the Object array, so Conversions.intValue and
        // booleanValue unbox them; the state order must match these indices.
        View result = AddDeviceFragment.inflateLayout((AddDeviceFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(94381);
        return result;
    }

}

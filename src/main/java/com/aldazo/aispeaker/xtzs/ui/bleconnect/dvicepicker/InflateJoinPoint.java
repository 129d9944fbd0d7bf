/*
 * Around closure for the picker's layout inflation: the aspect calls run, which unpacks the stored
 * array as fragment, inflater, boxed layout id, root and join point and delegates to
 * DevicePickerFragment.inflateView.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateJoinPoint extends AroundClosure {
    public InflateJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(89931);
        // Every value comes from this stored state; the args parameter is ignored.
        Object[] state = this.state;
        View inflateNWS = DevicePickerFragment.inflateView((DevicePickerFragment) state[0], (LayoutInflater) state[1],
                Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(89931);
        return inflateNWS;
    }
}

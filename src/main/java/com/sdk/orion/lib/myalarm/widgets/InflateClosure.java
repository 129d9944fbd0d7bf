/*
 * Performs the wrapped layout inflation for LayoutInflaterAspect: run unpacks the dialog,
 * inflater, boxed layout id, container and join point from state and returns the View that
 * PickTimeDialogAlarmSmoke.inflate_aroundBody0 inflates.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(1051);
        Object[] state = this.state;
        // Conversions.intValue unboxes the Integer stored by onCreateView; the five indices must
        // match the array built there.
        View view = PickTimeDialogAlarmSmoke.inflate_aroundBody0((PickTimeDialogAlarmSmoke) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(1051);
        return view;
    }
}

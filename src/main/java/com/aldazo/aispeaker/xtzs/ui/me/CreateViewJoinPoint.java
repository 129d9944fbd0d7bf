/*
 * AspectJ around-closure that carries the captured arguments of a layout inflation in its state
 * array and, when run, passes them to DeviceCardFragment.inflateXyLayout and returns the inflated
 * View.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateViewJoinPoint extends AroundClosure {

    public CreateViewJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94129);
        Object[] state = this.state;
        // Slots follow the same order as the inflate-nano closure: fragment, inflater, boxed
        // layout id, parent, boxed attach flag, then the join point.
        View view = DeviceCardFragment.inflateXyLayout((DeviceCardFragment) state[0]
                , (LayoutInflater) state[1]
                , Conversions.intValue(state[2])
                , (ViewGroup) state[3]
                , Conversions.booleanValue(state[4])
                , (JoinPoint) state[5]);
        AppMethodBeat.o(94129);
        return view;
    }
}

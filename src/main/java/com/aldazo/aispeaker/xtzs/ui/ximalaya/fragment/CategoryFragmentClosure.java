/*
 * Wraps an intercepted view-inflation call as an AspectJ around-closure. run() unpacks the
 * fragment, inflater, an int, the parent ViewGroup, a boolean flag and the join point from the
 * state array by fixed position. It then calls CategoryFragmentV2.inflateView and returns the View
 * it produces.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CategoryFragmentClosure extends AroundClosure {
    public CategoryFragmentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94836);
        Object[] state = this.state;
        // Slots 2 and 4 hold boxed primitives, so Conversions unboxes them. Building the array in
        // any other order makes these casts throw ClassCastException.
        View view = CategoryFragmentV2.inflateView((CategoryFragmentV2) state[0], (LayoutInflater) state[1],
                Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(94836);
        return view;
    }
}

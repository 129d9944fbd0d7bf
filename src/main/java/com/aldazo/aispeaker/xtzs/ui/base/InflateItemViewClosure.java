/*
 * Unpacks the six-element state array built in NormalRecyclerViewAdapter.inflateItemView and
 * forwards it to NormalRecyclerViewAdapter.doInflate, returning the inflated view.
 */
package com.aldazo.aispeaker.xtzs.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InflateItemViewClosure extends AroundClosure {

    public InflateItemViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(102680);
        Object[] state = this.state;
        // The indices must follow the array order: adapter, inflater, boxed layout id, parent,
        // boxed attach flag, join point. Conversions unboxes the int and boolean.
        View view = NormalRecyclerViewAdapter.doInflate((NormalRecyclerViewAdapter) state[0], (LayoutInflater) state[1],
                Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(102680);
        return view;
    }
}

/*
 * Closure counterpart for ParentAdapter. run unpacks six state slots (adapter, inflater, boxed
 * layout id, root, boxed boolean and JoinPoint) and returns the View produced by
 * ParentAdapter.inflateView.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateItemParentInvoker extends AroundClosure {
    public InflateItemParentInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(107828);
        Object[] state = this.state;
        // Ignores run's own args; the slot order must match whichever code builds the state array.
        View view = ParentAdapter.inflateView((ParentAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(107828);
        return view;
    }
}

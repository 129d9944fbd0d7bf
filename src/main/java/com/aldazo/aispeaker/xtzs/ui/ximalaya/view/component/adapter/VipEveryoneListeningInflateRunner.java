package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks its state in a fixed order: adapter, inflater, boxed layout id, parent, boxed
 * attachToRoot, join point. Whoever fills the array must use this order. args is ignored.
 */
public class VipEveryoneListeningInflateRunner extends AroundClosure {
    public VipEveryoneListeningInflateRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(107813);
        Object[] state = this.state;
        View view = VIPEveryoneListeningRecycleAdapter.inflateItemView((VIPEveryoneListeningRecycleAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(107813);
        return view;
    }
}

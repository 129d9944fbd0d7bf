/*
 * Closure whose run unpacks six state slots (adapter, LayoutInflater, boxed layout id, parent,
 * boxed attachToRoot, join point) and unboxes the int and boolean through Conversions. It returns
 * the View made by VIPRightsRecycleAdapter.inflateItemView; the slot order must match these casts.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RightsInflateRunner extends AroundClosure {
    public RightsInflateRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(103009);
        Object[] state = this.state;
        View view = VIPRightsRecycleAdapter.inflateItemView((VIPRightsRecycleAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(103009);
        return view;
    }
}

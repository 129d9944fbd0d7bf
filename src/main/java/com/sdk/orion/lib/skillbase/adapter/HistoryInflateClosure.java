/*
 * Carries one deferred inflate for the update history adapter so the layout inflater aspect can
 * run it. run unpacks the six state slots, unboxing the resource id and the attach flag with
 * Conversions, and returns the view built by inflate_aroundBody0.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HistoryInflateClosure extends AroundClosure {
    public HistoryInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(55426);
        Object[] state = this.state;
        View view = OrionSkillUpdateHistoryAdapter.inflate_aroundBody0((OrionSkillUpdateHistoryAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(55426);
        return view;
    }
}

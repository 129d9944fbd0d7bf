/*
 * Holds the captured arguments of one layout inflation so an around advice can perform the real
 * call later; run unpacks them and returns the View produced by
 * OrionAlarmCustomAdapter.inflateAroundBody.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(6000);
        Object[] state = this.state;
        // The args parameter is ignored and every value comes from state, so these indices must
        // match the array order built in createItemViewHolder.
        View view = OrionAlarmCustomAdapter.inflateAroundBody((OrionAlarmCustomAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(6000);
        return view;
    }
}

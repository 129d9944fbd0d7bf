/*
 * Runs inflate_aroundBody2 of OrionSkillCenterAdapter on behalf of the layout inflater aspect. It
 * feeds that method the six values captured in state and returns the resulting view, as an Object,
 * to the advice.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UpdateStyleInflateClosure extends AroundClosure {
    public UpdateStyleInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(59189);
        Object[] state = this.state;
        // Slots 2 and 4 are boxed, so Conversions unboxes them into the int and boolean that the
        // inflate body expects.
        View view = OrionSkillCenterAdapter.inflate_aroundBody2((OrionSkillCenterAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(59189);
        return view;
    }
}

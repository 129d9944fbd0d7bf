/*
 * Wraps one deferred layout inflate so the inflater aspect's around advice can run it. The state
 * array holds the adapter, the inflater, the boxed resource id, the root, the boxed attachToRoot
 * flag and the join point, in that order, and run unpacks them by index.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that calls inflate_aroundBody6 and returns its view, for STYLE_ADVICE rows.
 */
public class AdviceStyleInflateClosure extends AroundClosure {
    public AdviceStyleInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(59315);
        Object[] state = this.state;
        // These indexes must match the order the state array was filled in; the args passed to run
        // are not read.
        View view = OrionSkillCenterAdapter.inflate_aroundBody6((OrionSkillCenterAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(59315);
        return view;
    }
}

/*
 * Carries a pending layout inflate through the inflater aspect's around advice. State slot 0 is
 * the adapter, 1 the inflater, 2 the boxed layout id, 3 the root, 4 the boxed attachToRoot flag
 * and 5 the join point. run ignores its own args.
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
 * Closure for inflate_aroundBody4, the inflate of STYLE_GRID rows.
 */
public class GridStyleInflateClosure extends AroundClosure {
    public GridStyleInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(55337);
        Object[] state = this.state;
        View view = OrionSkillCenterAdapter.inflate_aroundBody4((OrionSkillCenterAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(55337);
        return view;
    }
}

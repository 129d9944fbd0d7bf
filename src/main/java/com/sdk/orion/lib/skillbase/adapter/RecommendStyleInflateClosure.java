/*
 * Holds the arguments of one inflate so the inflater aspect's around advice can run it later. The
 * six state slots must be in the order adapter, inflater, resource, root, attachToRoot, join
 * point, because run casts and unboxes them by index; a different order fails with a
 * ClassCastException.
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
 * Closure for inflate_aroundBody10, the inflate of STYLE_RECOMMEND rows.
 */
public class RecommendStyleInflateClosure extends AroundClosure {
    public RecommendStyleInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(55975);
        Object[] state = this.state;
        View view = OrionSkillCenterAdapter.inflate_aroundBody10((OrionSkillCenterAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(55975);
        return view;
    }
}

/*
 * Defers one inflate call until the layout inflater aspect proceeds with it. run reads only the
 * state captured at construction, never its args. It unboxes slot 2 to the int resource and slot 4
 * to the attachToRoot boolean before making the call.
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
 * Closure for inflate_aroundBody8, the inflate of STYLE_QUERY rows.
 */
public class QueryStyleInflateClosure extends AroundClosure {
    public QueryStyleInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(55489);
        Object[] state = this.state;
        View view = OrionSkillCenterAdapter.inflate_aroundBody8((OrionSkillCenterAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(55489);
        return view;
    }
}

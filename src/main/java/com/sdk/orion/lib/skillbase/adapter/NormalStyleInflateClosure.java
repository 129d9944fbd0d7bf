package com.sdk.orion.lib.skillbase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs one inflate body of OrionSkillCenterAdapter. It calls inflate_aroundBody0, for
 * STYLE_NORMAL rows and any style without a closure of its own.
 */
public class NormalStyleInflateClosure extends AroundClosure {
    public NormalStyleInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(55307);
        // run ignores its args and reads the constructor state, which must be in this order:
        // adapter, inflater, boxed layout id, parent, boxed attach flag, join point.
        Object[] state = this.state;
        View view = OrionSkillCenterAdapter.inflate_aroundBody0((OrionSkillCenterAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(55307);
        return view;
    }
}

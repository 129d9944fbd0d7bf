/*
 * An around closure that carries the arguments of one inflate call; when the aspect proceeds, it
 * runs the inflate through AbstractNormalRecyclerViewAdapter.inflateAroundBody and returns the
 * resulting View.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Closure for method:inflate
 */
public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(28317);
        // Reads the captured state, not the args parameter, so arguments passed on proceed are
        // ignored; indexes 0 to 5 must match the array built in inflateItemView.
        View view = AbstractNormalRecyclerViewAdapter.inflateAroundBody((AbstractNormalRecyclerViewAdapter)this.state[0],(LayoutInflater)this.state[1], Conversions.intValue(this.state[2]),(ViewGroup)this.state[3], Conversions.booleanValue(this.state[4]),(JoinPoint)this.state[5]);
        AppMethodBeat.o(28317);
        return view;
    }
}

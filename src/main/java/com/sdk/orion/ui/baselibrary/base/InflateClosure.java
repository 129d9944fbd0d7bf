package com.sdk.orion.ui.baselibrary.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Closure for method:inflate
 */
public class InflateClosure extends a_2 {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(28317);
        // The state order matches inflateItemView: adapter, inflater, layout id, parent,
        // attachToRoot, join point. Slots 2 and 4 hold the int and the boolean as objects and are
        // converted back before the call.
        View view = AbstractNormalRecyclerViewAdapter.inflateAroundBody((AbstractNormalRecyclerViewAdapter)this.state[0],(LayoutInflater)this.state[1], b_2.b(this.state[2]),(ViewGroup)this.state[3], b_2.a(this.state[4]),(JoinPoint)this.state[5]);
        AppMethodBeat.o(28317);
        return view;
    }
}

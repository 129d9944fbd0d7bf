package com.aldazo.aispeaker.xtzs.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * The state slots must stay in the order inflateItemView builds them: adapter, inflater, layout
 * id, parent, attachToRoot, join point.
 */
public class InflateItemViewClosure extends a_2 {

    public InflateItemViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(102680);
        Object[] state = this.state;
        // Slots 2 and 4 hold the boxed int layout id and boxed boolean.
        View view = NormalRecyclerViewAdapter.doInflate((NormalRecyclerViewAdapter) state[0], (LayoutInflater) state[1],
                b_2.b(state[2]), (ViewGroup) state[3], b_2.a(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(102680);
        return view;
    }
}

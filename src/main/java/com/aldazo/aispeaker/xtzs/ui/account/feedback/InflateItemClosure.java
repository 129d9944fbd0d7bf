/*
 * Performs the row inflation for CheckedRecyclerAdapter when the AspectJ around advice proceeds.
 * It reads the adapter, inflater, layout id, parent, attach flag and join point from state slots 0
 * to 5, as packed in createItemViewHolder, and returns the inflated view.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InflateItemClosure extends AroundClosure {
    public InflateItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(102024);
        Object[] state = this.state;
        CheckedRecyclerAdapter adapter = (CheckedRecyclerAdapter) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        Object resource = state[2];
        ViewGroup root = (ViewGroup) state[3];
        Object attachToRoot = state[4];
        // The layout id and the attach flag travel boxed and are unboxed with Conversions before
        // the call.
        View view = CheckedRecyclerAdapter.inflateItemView(adapter, inflater, Conversions.intValue(resource), root, Conversions.booleanValue(attachToRoot), (JoinPoint) state[5]);
        AppMethodBeat.o(102024);
        return view;
    }
}

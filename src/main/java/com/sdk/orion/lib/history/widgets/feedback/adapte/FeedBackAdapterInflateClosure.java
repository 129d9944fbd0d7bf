/*
 * Holds the arguments of the inflate call from FeedBackAdapter.getView so the aspect can run it
 * later. run ignores its args parameter, unpacks state as adapter, inflater, boxed layout id, root
 * and JoinPoint, and delegates to inflateAroundBody.
 */
package com.sdk.orion.lib.history.widgets.feedback.adapte;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FeedBackAdapterInflateClosure extends AroundClosure {
    public FeedBackAdapterInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(66363);
        Object[] state = this.state;
        View view = FeedBackAdapter.inflateAroundBody((FeedBackAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], (JoinPoint)state[4]);
        AppMethodBeat.o(66363);
        return view;
    }
}

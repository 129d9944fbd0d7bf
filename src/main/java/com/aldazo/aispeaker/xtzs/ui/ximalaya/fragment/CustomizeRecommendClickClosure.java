/*
 * Replays an intercepted list-item click as an AspectJ around-closure. run() takes the fragment,
 * AdapterView, clicked View, boxed int position, boxed long id and join point from a six-slot
 * state array. It forwards them to CustomizeRecommendFragment.handleItemClick.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomizeRecommendClickClosure extends AroundClosure {
    public CustomizeRecommendClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108010);
        Object[] state = this.state;
        CustomizeRecommendFragment.handleItemClick((CustomizeRecommendFragment) state[0], (AdapterView) state[1],
                (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(108010);
        // Nothing from the forwarded call is kept, so the closure always yields null to the
        // advice.
        return null;
    }
}

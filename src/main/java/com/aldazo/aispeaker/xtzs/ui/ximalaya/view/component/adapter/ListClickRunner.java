/*
 * Closure handed to an AspectJ around advice: its run unpacks the state array in the order
 * listener, view, join point, and forwards them to VipTrackChangeClickListener.performClick. It
 * ignores args and always returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListClickRunner extends AroundClosure {
    public ListClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(86557);
        Object[] state = this.state;
        VipTrackChangeClickListener.performClick((VipTrackChangeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(86557);
        return null;
    }
}

/*
 * Carries the arguments of LoadingHelper2's layout inflation so around advice can proceed with it:
 * run reads the six-slot state array built in LoadingHelper2.initView, calls
 * LoadingHelper2.inflateView and returns the inflated view as the advice result, which becomes the
 * helper's rootView.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Around-advice closure that runs the woven inflate call of LoadingHelper2
public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(36767);
        Object[] state = this.state;
        // initView puts null in slot 3 and false in slot 4, so the layout is inflated without a
        // parent; slots 2 and 4 are unboxed back to int and boolean here.
        View view = LoadingHelper2.inflateView((LoadingHelper2) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(36767);
        return view;
    }
}

/*
 * AspectJ around-closure that LayoutInflaterAspect runs to carry on into
 * PickTimeDialog.inflateView. Its state holds the dialog, the inflater, the boxed layout id, the
 * parent and the join point, and Conversions.intValue unboxes the id. run returns the inflated
 * view, which reaches onCreateView as the aspect's result.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(85456);
        android.view.View view = PickTimeDialog.inflateView((PickTimeDialog) state[0], (android.view.LayoutInflater) state[1], Conversions.intValue(state[2]), (android.view.ViewGroup) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        AppMethodBeat.o(85456);
        return view;
    }
}

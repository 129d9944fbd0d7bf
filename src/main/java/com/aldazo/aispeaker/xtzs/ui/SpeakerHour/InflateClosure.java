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
        // Slots follow onCreateView's array: dialog, inflater, boxed layout id, container, join
        // point. The id is unboxed back to an int.
        Object localFragment = state[0];
        Object localInflater = state[1];
        Object localId = state[2];
        Object localRoot = state[3];
        Object localThisJoinPoint = state[4];
        android.view.View localObj = PickTimeDialog.inflateView((PickTimeDialog) localFragment, (android.view.LayoutInflater) localInflater, Conversions.intValue(localId), (android.view.ViewGroup) localRoot, (org.aspectj.lang.JoinPoint) localThisJoinPoint);
        AppMethodBeat.o(85456);
        return localObj;
    }
}

/*
 * AspectJ around-closure that replays a PtrHeader inflate call. When advice proceeds, run unpacks
 * five state slots and passes them to PtrHeader.inflateAroundBody, returning the inflated View.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class PtrHeaderViewClosure extends AroundClosure {
    public PtrHeaderViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(85527);
        Object[] state = this.state;
        // Slot 2 is a boxed int, unwrapped by Conversions; the order of slots 0 to 4 must match
        // the array the caller builds.
        View view = PtrHeader.inflateAroundBody((PtrHeader) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(85527);
        return view;
    }
}

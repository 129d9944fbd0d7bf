/*
 * An AspectJ around-closure that, when run, unpacks the state array given to its constructor and
 * passes it to SpringView.createViewAlt. The args passed to run are ignored.
 */
package com.aldazo.aispeaker.xtzs.widget.springview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateViewAltClosure extends AroundClosure {
    public CreateViewAltClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(76634);
        Object[] state = this.state;
        // Slot order is fixed: SpringView, LayoutInflater, boxed int, ViewGroup, boxed boolean,
        // JoinPoint. Conversions unboxes slots 2 and 4, and a different order would fail on these
        // casts.
        View ret = SpringView.createViewAlt((SpringView) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(76634);
        return ret;
    }
}

/*
 * Same as CreateViewAltClosure, but this one calls SpringView.createView, and the args given to
 * run are never read.
 */
package com.aldazo.aispeaker.xtzs.widget.springview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateViewClosure extends AroundClosure {
    public CreateViewClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(76637);
        Object[] state = this.state;
        // State slots must be SpringView, LayoutInflater, boxed int, ViewGroup, boxed boolean and
        // JoinPoint, in that order.
        View ret = SpringView.createView((SpringView) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(76637);
        return ret;
    }
}

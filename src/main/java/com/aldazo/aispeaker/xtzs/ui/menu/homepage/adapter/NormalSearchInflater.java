/*
 * Closure handed to LayoutInflaterAspect by NormalSearchAdapterProvider.onCreateView. The array it
 * is built with becomes state, and run unboxes those six entries by index into inflateLayout,
 * ignoring its own args parameter. Entry order must match the array built in onCreateView.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NormalSearchInflater extends AroundClosure {
    public NormalSearchInflater(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(97669);
        Object[] state = this.state;
        View view = NormalSearchAdapterProvider.inflateLayout((NormalSearchAdapterProvider)state[0],
                (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3],
                Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(97669);
        return view;
    }
}

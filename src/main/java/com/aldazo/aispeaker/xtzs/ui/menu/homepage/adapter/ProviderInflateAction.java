/*
 * Unpacks a six-slot state array and forwards it to
 * SecondaryClassificationProvider.inflateAroundBody, returning that result. The array must hold,
 * in order, the provider, a LayoutInflater, a boxed int, a ViewGroup, a boxed boolean and a
 * JoinPoint, or the casts throw ClassCastException; the args parameter of run is not read.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProviderInflateAction extends AroundClosure {
    public ProviderInflateAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(89380);
        Object[] state = this.state;
        Object ret = SecondaryClassificationProvider.inflateAroundBody((SecondaryClassificationProvider) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(89380);
        return ret;
    }

}

package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Carries one LayoutInflater.inflate call for DiscountAdapterProvider through an around closure;
 * run passes the call to DiscountAdapterProvider.inflateView.
 */
public class ProviderInflateCall extends AroundClosure {

    public ProviderInflateCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(95441);
        // Slots must be, in order: a DiscountAdapterProvider, the inflater, the boxed layout id, the
        // parent, the boxed attachToRoot and the join point.
        Object[] state = this.state;
        LayoutInflater layoutInflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup viewGroup = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View view = DiscountAdapterProvider.inflateView(
                (DiscountAdapterProvider) state[0], layoutInflater, resource, viewGroup, attachToRoot, joinPoint);
        AppMethodBeat.o(95441);
        return view;
    }
}

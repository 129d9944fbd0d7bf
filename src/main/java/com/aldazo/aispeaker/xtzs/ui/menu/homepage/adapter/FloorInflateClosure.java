/*
 * Closure that performs a deferred inflate for the AspectJ around advice. Its run method ignores
 * its own argument array and unpacks the state array given at construction: slot 0 is cast to
 * HomeSearchAdapterProvider, followed by the inflater, boxed layout id, container, boxed attach
 * flag and join point. It returns the view from HomeSearchAdapterProvider.inflateLayout.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FloorInflateClosure extends AroundClosure {
    public FloorInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        AppMethodBeat.i(92218);
        Object result = HomeSearchAdapterProvider.inflateLayout((HomeSearchAdapterProvider) this.state[0], (LayoutInflater) this.state[1], Conversions.intValue(this.state[2]), (ViewGroup) this.state[3], Conversions.booleanValue(this.state[4]), (JoinPoint) this.state[5]);
        AppMethodBeat.o(92218);
        return result;
    }
}

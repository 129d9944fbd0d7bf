/*
 * Carries onCreateView's packed inflate arguments to the point where the around advice proceeds.
 * Its run method ignores its parameter and unpacks the six state slots in packing order, with
 * Conversions unboxing the layout id and attach flag. It returns
 * HomeRecommendAdapterProvider.inflateView's view.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeRecommendInflateClosure extends AroundClosure {
    public HomeRecommendInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        AppMethodBeat.i(93516);
        Object result = HomeRecommendAdapterProvider.inflateView((HomeRecommendAdapterProvider) this.state[0], (LayoutInflater) this.state[1], Conversions.intValue(this.state[2]), (ViewGroup) this.state[3], Conversions.booleanValue(this.state[4]), (JoinPoint) this.state[5]);
        AppMethodBeat.o(93516);
        return result;
    }
}

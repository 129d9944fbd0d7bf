/*
 * Deferred inflate for FooterAdapterProvider under the around advice. Its run method ignores its
 * argument array and unpacks the six-slot state array in the order onCreateView packed it. It
 * unboxes the layout id and attach flag with Conversions and returns
 * FooterAdapterProvider.inflateView's result.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FooterInflateClosure extends AroundClosure {
    public FooterInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        AppMethodBeat.i(105207);
        Object result = FooterAdapterProvider.inflateView((FooterAdapterProvider) this.state[0], (LayoutInflater) this.state[1], Conversions.intValue(this.state[2]), (ViewGroup) this.state[3], Conversions.booleanValue(this.state[4]), (JoinPoint) this.state[5]);
        AppMethodBeat.o(105207);
        return result;
    }
}

/*
 * Lets LayoutInflaterAspect proceed with a quick-entry inflate: run reads the six slots packed by
 * QuickEntryAdapterProvider.onCreateView and passes them, with the int and boolean unboxed, to
 * QuickEntryAdapterProvider.inflateView.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class QuickEntryInflateAction extends AroundClosure {
    public QuickEntryInflateAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98566);
        Object[] state = this.state;
        // The args parameter is not read; every value comes from the state captured at
        // construction, in provider, inflater, layout id, parent, flag, join point order.
        Object ret = QuickEntryAdapterProvider.inflateView((QuickEntryAdapterProvider) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(98566);
        return ret;
    }
}

/*
 * Wraps the adapter's inflate call as an AspectJ around-closure. The state array holds the
 * adapter, inflater, boxed layout id, root and join point, in that order, and run unpacks them
 * into GuideAgeGridViewAdapter.inflateAgeView.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AgeViewInflateClosure extends AroundClosure {
    public AgeViewInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(96914);
        // The args passed to run are ignored and only the captured state is read, so this cast
        // order must match the array built in getView.
        Object view = GuideAgeGridViewAdapter.inflateAgeView((GuideAgeGridViewAdapter) this.state[0], (LayoutInflater) this.state[1], Conversions.intValue(this.state[2]), (ViewGroup) this.state[3], (JoinPoint) this.state[4]);
        AppMethodBeat.o(96914);
        return view;
    }
}

/*
 * AspectJ around-closure that replays an AlbumViewPagerIndicator inflate call. When advice
 * proceeds, run unpacks the six captured state slots in a fixed order, hands them to
 * AlbumViewPagerIndicator.inflateAroundBody and returns the inflated View.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class AlbumIndicatorViewClosure extends AroundClosure {
    public AlbumIndicatorViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98547);
        Object[] state = this.state;
        // Slots 2 and 4 hold boxed values, so Conversions unwraps them to int and boolean; the
        // slot order must match the array the caller builds.
        View view = AlbumViewPagerIndicator.inflateAroundBody((AlbumViewPagerIndicator) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(98547);
        return view;
    }
}

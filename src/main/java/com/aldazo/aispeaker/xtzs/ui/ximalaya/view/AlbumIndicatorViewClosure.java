package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Rebuilds an inflate call from six state slots in fixed order: indicator, inflater, slot 2,
 * parent, slot 4, join point. Returns the inflated view.
 */
public class AlbumIndicatorViewClosure extends a_2 {
    public AlbumIndicatorViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98547);
        Object[] state = this.state;
        View view = AlbumViewPagerIndicator.inflateAroundBody((AlbumViewPagerIndicator) state[0], (LayoutInflater) state[1], b_2.b(state[2]), (ViewGroup) state[3], b_2.a(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(98547);
        return view;
    }
}

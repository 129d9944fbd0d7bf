package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * AspectJ around closure whose run forwards its captured state to
 * RankListAdapter.inflateAlternateItemView, not inflateItemView, and returns the View.
 */
public class RankListBindViewClosure extends AroundClosure {
	public RankListBindViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(98961);
		Object[] state = this.state;
		// Slot order: adapter, inflater, boxed int, parent, boxed boolean, join point; Conversions
		// unwraps the int and the boolean.
		View view = RankListAdapter.inflateAlternateItemView(
				(RankListAdapter) state[0],
				(LayoutInflater) state[1],
				Conversions.intValue(state[2]),
				(ViewGroup) state[3],
				Conversions.booleanValue(state[4]),
				(JoinPoint) state[5]
		);
		AppMethodBeat.o(98961);
		return view;
	}
}

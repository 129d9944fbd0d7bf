package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * AspectJ around closure whose run passes its captured state to QuickEntryAdapter.inflateItemView
 * and returns the View produced.
 */
public class RankListViewClosure extends AroundClosure {
	public RankListViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(103596);
		Object[] state = this.state;
		// Slot 0 must hold a QuickEntryAdapter; the remaining slots are inflater, boxed int,
		// parent, boxed boolean and join point.
		View view = QuickEntryAdapter.inflateItemView(
				(QuickEntryAdapter) state[0],
				(LayoutInflater) state[1],
				Conversions.intValue(state[2]),
				(ViewGroup) state[3],
				Conversions.booleanValue(state[4]),
				(JoinPoint) state[5]
		);
		AppMethodBeat.o(103596);
		return view;
	}
}

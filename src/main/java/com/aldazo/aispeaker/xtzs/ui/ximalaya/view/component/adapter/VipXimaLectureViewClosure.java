package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * AspectJ around closure whose run passes its captured state to
 * VIPXimaLectureHorizontalRecycleAdapter.inflateTabView and returns the View produced.
 */
public class VipXimaLectureViewClosure extends AroundClosure {
	public VipXimaLectureViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(96628);
		Object[] state = this.state;
		// Slots are read as adapter, inflater, boxed int, parent, boxed boolean, join point;
		// Conversions unwraps the boxed int and boolean.
		View view = VIPXimaLectureHorizontalRecycleAdapter.inflateTabView(
				(VIPXimaLectureHorizontalRecycleAdapter) state[0],
				(LayoutInflater) state[1],
				Conversions.intValue(state[2]),
				(ViewGroup) state[3],
				Conversions.booleanValue(state[4]),
				(JoinPoint) state[5]
		);
		AppMethodBeat.o(96628);
		return view;
	}
}

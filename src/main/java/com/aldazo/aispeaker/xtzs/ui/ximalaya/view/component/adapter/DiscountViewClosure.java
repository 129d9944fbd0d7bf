package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * AspectJ around closure whose run hands its captured state to DiscountAdapter.inflateItemView and
 * returns the View it gets back.
 */
public class DiscountViewClosure extends AroundClosure {
	public DiscountViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(108124);
		Object[] state = this.state;
		// Six slots in a fixed order: adapter, inflater, boxed int, parent, boxed boolean, join
		// point; Conversions unboxes the int and boolean.
		View view = DiscountAdapter.inflateItemView(
				(DiscountAdapter) state[0],
				(LayoutInflater) state[1],
				Conversions.intValue(state[2]),
				(ViewGroup) state[3],
				Conversions.booleanValue(state[4]),
				(JoinPoint) state[5]
		);
		AppMethodBeat.o(108124);
		return view;
	}
}

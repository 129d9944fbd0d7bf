package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * AspectJ around closure that unpacks the state built in DiscountClickListener.onClick, calls
 * performClick and returns null.
 */
public class DiscountClickClosure extends AroundClosure {
	public DiscountClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(102792);
		Object[] state = this.state;
		// Slot order matches the listener's args array: 0 listener, 1 view, 2 join point.
		DiscountClickListener.performClick(
				(DiscountClickListener) state[0],
				(View) state[1],
				(JoinPoint) state[2]
		);
		AppMethodBeat.o(102792);
		return null;
	}
}

/*
 * AspectJ around closure that, when invoked, unpacks the state built in
 * CustomizeRecommendClickListener.onClick and runs performClick, returning null because onClick
 * returns nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CustomizeRecommendClickClosure extends AroundClosure {
	public CustomizeRecommendClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(94389);
		Object[] state = this.state;
		// Slots match the listener's args array: 0 listener, 1 view, 2 join point.
		CustomizeRecommendClickListener.performClick(
				(CustomizeRecommendClickListener) state[0],
				(View) state[1],
				(JoinPoint) state[2]
		);
		AppMethodBeat.o(94389);
		return null;
	}
}

package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The state layout is fixed: [0] MyListView, [1] LayoutInflater, [2] the layout id (Conversions.intValue),
 * [3] ViewGroup, [4] JoinPoint. Its creator must use the same order.
 */
public class ViewInflateClosure extends AroundClosure {
	public ViewInflateClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(65730);
		Object[] state = this.state;
		View view = MyListView.inflateAroundBody((MyListView) state[0],
                (LayoutInflater) state[1], Conversions.intValue(state[2]),
                (ViewGroup) state[3], (JoinPoint) state[4]);
		AppMethodBeat.o(65730);
		return view;
	}
}

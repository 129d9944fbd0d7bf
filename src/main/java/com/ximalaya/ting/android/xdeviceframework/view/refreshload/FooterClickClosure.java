/*
 * AspectJ around-closure for footer clicks. run unpacks the captured state array in a fixed order:
 * [0] the FooterClickListener, [1] the clicked View and [2] the JoinPoint. It passes them to
 * FooterClickListener.onClickAroundBody and returns null.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FooterClickClosure extends AroundClosure {
	public FooterClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(65343);
		Object[] state = this.state;
		FooterClickListener.onClickAroundBody((FooterClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
		AppMethodBeat.o(65343);
		return null;
	}
}

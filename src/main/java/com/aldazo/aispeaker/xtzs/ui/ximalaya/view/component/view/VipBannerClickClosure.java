/*
 * AspectJ around-closure that, when run, takes the VipBannerClickHandler, clicked View and
 * JoinPoint from state slots 0 to 2 and calls VipBannerClickHandler.handleClick; it ignores its
 * run arguments and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 连接点-->通知
 */
public class VipBannerClickClosure extends AroundClosure {
	public VipBannerClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] arguments) {
		AppMethodBeat.i(86305);
		Object[] state = this.state;
		VipBannerClickHandler.handleClick((VipBannerClickHandler)state[0], (View)state[1], (JoinPoint)state[2]);
		AppMethodBeat.o(86305);
		return null;
	}
}

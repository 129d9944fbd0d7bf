/*
 * AspectJ around-closure that, when run, takes the listener, clicked View and JoinPoint from state
 * slots 0 to 2 and calls BannerItemClickListener.handleItemClick; it ignores its run arguments and
 * returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 连接点-->通知
 */
public class BannerItemClickClosure extends AroundClosure {
	public BannerItemClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] arguments) {
		AppMethodBeat.i(104102);
		Object[] state = this.state;
		BannerItemClickListener.handleItemClick((BannerItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		AppMethodBeat.o(104102);
		return null;
	}
}

/*
 * Around-closure that rebuilds a VIPBannerView inflate call from its state array. Slot 0 is the
 * view, 1 the LayoutInflater, 2 the resource id, 3 the parent, 4 the attach flag and 5 the join
 * point, with slots 2 and 4 unboxed by Conversions. It returns the View from
 * VIPBannerView.inflateAroundBody.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 连接点-->通知
 */
public class VipBannerViewCreateClosure extends AroundClosure {
	public VipBannerViewCreateClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] arguments) {
		AppMethodBeat.i(96150);
		Object[] state = this.state;
		View view = VIPBannerView.inflateAroundBody((VIPBannerView)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
		AppMethodBeat.o(96150);
		return view;
	}
}

/*
 * Around-advice closure that calls PayViewClickListener.reloadPage with the listener, view and
 * join point taken from state indexes 0, 1 and 2. That is the order PayViewClickListener.onClick
 * builds.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayViewClickClosure extends AroundClosure {

	public PayViewClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(38081);
		PayViewClickListener.reloadPage((PayViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		AppMethodBeat.o(38081);
		return null;
	}
}

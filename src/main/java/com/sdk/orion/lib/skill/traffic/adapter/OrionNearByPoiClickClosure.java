/*
 * Lets the around advice resume a nearby-row click: run ignores its argument, unpacks the state
 * set at construction as listener, view and join point, and runs the listener's click body,
 * returning null for onClick's void result.
 */
package com.sdk.orion.lib.skill.traffic.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class OrionNearByPoiClickClosure extends AroundClosure {
	public OrionNearByPoiClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		AppMethodBeat.i(72907);
		OrionNearByPoiClickListener.onClickAroundBody((OrionNearByPoiClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		AppMethodBeat.o(72907);
		return null;
    }
}

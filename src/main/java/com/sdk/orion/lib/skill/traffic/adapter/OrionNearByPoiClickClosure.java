package com.sdk.orion.lib.skill.traffic.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;

public class OrionNearByPoiClickClosure extends a_2 {
	public OrionNearByPoiClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		AppMethodBeat.i(72907);
		// Unpacks state in the order OrionNearByPoiClickListener packs it: listener, view, join
		// point.
		OrionNearByPoiClickListener.onClickAroundBody((OrionNearByPoiClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.a_2) this.state[2]);
		AppMethodBeat.o(72907);
		return null;
    }
}

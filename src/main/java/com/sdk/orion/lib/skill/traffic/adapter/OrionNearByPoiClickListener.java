/*
 * Handles taps on a nearby-place row through AspectJ's around advice: onClick wraps listener, view
 * and join point in a closure for ViewClickAspect, and when the advice proceeds the closure calls
 * onClickAroundBody. That body reports the click to PluginAgent and moves the adapter's selection
 * to this listener's row, sharing the adapter's mSelectedPosition and mSelectedIv.
 */
package com.sdk.orion.lib.skill.traffic.adapter;

import app.aspect.ViewClickAspect;
import android.view.View;


import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class OrionNearByPoiClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint = null;

	/**
	 * Set per bind, so position and holder match the row as it was bound when this listener was
	 * attached.
	 */
	final OrionNearByPoiAdapter adapter;
	final int position;
	final OrionNearByPoiAdapter.NearByViewHolder holder;

	static {
		AppMethodBeat.i(72846);
		initJoinPoints();
		AppMethodBeat.o(72846);
	}

	OrionNearByPoiClickListener(OrionNearByPoiAdapter adapter, int position, OrionNearByPoiAdapter.NearByViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(72854);
		Factory factory = new Factory("OrionNearByPoiAdapter.java", OrionNearByPoiClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.skill.traffic.adapter.OrionNearByPoiAdapter$1", "android.view.View", "view", "", "void"), 54);
		AppMethodBeat.o(72854);
	}

	static final void onClickAroundBody(OrionNearByPoiClickListener listener, View view, JoinPoint joinPoint) {
		AppMethodBeat.i(72852);
		PluginAgent.aspectOf().onClick(joinPoint);
		// Tapping the already selected row changes nothing; otherwise, going from row 0 to row 3,
		// row 0's icon is hidden, row 3's icon is shown and becomes mSelectedIv, and
		// mSelectedPosition becomes 3.
		if (listener.adapter.mSelectedPosition != listener.position) {

			// Null until the selected row has been bound or a row clicked, so there is then no
			// icon to hide.
			if (listener.adapter.mSelectedIv != null) {
				listener.adapter.mSelectedIv.setVisibility(View.GONE);
			}

			listener.adapter.mSelectedIv = listener.holder.mSelectedIv;
			listener.holder.mSelectedIv.setVisibility(View.VISIBLE);

			listener.adapter.mSelectedPosition = listener.position;
		}
		AppMethodBeat.o(72852);
	}

	@Override
	public void onClick(final View view) {
		try {
			AppMethodBeat.i(72843);
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			Object[] state = {this, view, joinPoint};
			aspect.aroundOnClick(new OrionNearByPoiClickClosure(state).linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(72843);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows the advice's throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

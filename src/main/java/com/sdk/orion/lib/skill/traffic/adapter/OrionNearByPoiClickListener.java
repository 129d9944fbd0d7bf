package com.sdk.orion.lib.skill.traffic.adapter;

import android.view.View;

import app.aspect.f_2;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.b.b_2;

import org.aspectj.lang.a_2;

/**
 * Moves the single-selection indicator to the clicked row.
 */
class OrionNearByPoiClickListener implements View.OnClickListener {

	private static a_2.a_3 clickJoinPoint = null;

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
		b_2 factory = new b_2("OrionNearByPoiAdapter.java", OrionNearByPoiClickListener.class);
		clickJoinPoint = factory.a("method-execution",
				factory.a("1", "onClick", "com.sdk.orion.lib.skill.traffic.adapter.OrionNearByPoiAdapter$1", "android.view.View", "view", "", "void"), 54);
		AppMethodBeat.o(72854);
	}

	static final void onClickAroundBody(OrionNearByPoiClickListener listener, View view, a_2 joinPoint) {
		AppMethodBeat.i(72852);
		PluginAgent.aspectOf().onClick(joinPoint);
		// Clicking the row that is already selected changes nothing.
		if (listener.adapter.mSelectedPosition != listener.position) {

			// Null until the selected row has been bound at least once.
			if (listener.adapter.mSelectedIv != null) {
				listener.adapter.mSelectedIv.setVisibility(View.GONE);
			}

			// Swaps the indicator views directly, without notifying the adapter, so only the two
			// rows involved change.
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
			a_2 joinPoint = b_2.a(clickJoinPoint, this, this, view);
			f_2 aspect = f_2.b();
			// This order must match the casts in OrionNearByPoiClickClosure.run.
			Object[] state = {this, view, joinPoint};
			aspect.a(new OrionNearByPoiClickClosure(state).linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(72843);
		} catch (Throwable throwable) {
			// Any throwable from the advice propagates unchanged, even though onClick declares
			// none.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows the advice's throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Click listener for a track in the VIP lecture batch list that sends each click through
 * ViewClickAspect before acting. onClick makes a JoinPoint from the static part set in the class
 * initializer and gives this listener, the view and the join point to a ListClickRunner for the
 * aspect. performClick notifies PluginAgent and opens the album detail screen with an AlbumModel
 * built from the adapter's albumId and the clicked item's track id, marked for track play. It then
 * sends a click trace carrying page, album and track parameters.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 点击条目的监听器
 */
class VipTrackChangeClickListener implements View.OnClickListener {
	final VIPTrackChangeBatchRecycleAdapter adapter;
	final XimaLectureBookModel model;

	VipTrackChangeClickListener(VIPTrackChangeBatchRecycleAdapter adapter, XimaLectureBookModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	/**
	 * Filled once by the static block so every onClick can create its join point from it.
	 */
	private static JoinPoint.StaticPart pointcut;

	static {
		AppMethodBeat.i(86542);
		initPointcuts();
		AppMethodBeat.o(86542);
	}

	private static void initPointcuts() {
		AppMethodBeat.i(86550);
		Factory factory = new Factory("VIPTrackChangeBatchRecycleAdapter.java",
				VipTrackChangeClickListener.class);
		pointcut = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPTrackChangeBatchRecycleAdapter$1", "android.view.View", "v", "", "void"),
				68);
		AppMethodBeat.o(86550);
	}

	@Override
	public void onClick(View v) {
		try {
			AppMethodBeat.i(86540);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			ViewClickAspect aspect = ViewClickAspect.getInstance();
			// The args order is this listener, the view, then the join point.
			Object[] args = new Object[]{this, v, joinPoint};
			aspect.aroundOnClick(new ListClickRunner(args)
					.linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(86540);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Static, so it can be called with the listener passed in as the first argument.
	 */
	static final void performClick(VipTrackChangeClickListener vipTrackChangeClickListener, View v, JoinPoint joinPoint) {
		AppMethodBeat.i(86548);
		PluginAgent.aspectOf().onClick(joinPoint);
		// The album id comes from the adapter, not from the clicked item; the item only supplies
		// the track id, so every row of one adapter opens the same album at a different track.
		AlbumModel ammdoel = new AlbumModel();
		ammdoel.setId(vipTrackChangeClickListener.adapter.albumId);
		ammdoel.setXimaBookTrackPlay(true);
		ammdoel.setCurrentPlayTrackId(vipTrackChangeClickListener.model.getTrack_id());
		Intent intent = ContainsXyFragmentActivity.getStartIntent(vipTrackChangeClickListener.adapter.context, AlbumDetailFragment.class, "专辑详情");
		intent.putExtras(AlbumBundleUtil.toBundle(ammdoel));
		vipTrackChangeClickListener.adapter.context.startActivity(intent);
		// The trace is built after startActivity; its parameters are added between sendClick and
		// send.
		TraceBuilder traceBuilder = new TraceBuilder();
		traceBuilder.sendClick(8311);

		traceBuilder.putParam("currPage", "vipChannel");
		traceBuilder.putParam("currPageId", "v215pg1909002");
		// Ids are turned into strings by appending an empty string, so 123 becomes "123".
		traceBuilder.putParam("albumId", vipTrackChangeClickListener.adapter.albumId + "");
		traceBuilder.putParam("trackId", vipTrackChangeClickListener.model.getTrack_id() + "");
		traceBuilder.send();
		AppMethodBeat.o(86548);
	}

	// Passes checked throwables from the aspect on without wrapping them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

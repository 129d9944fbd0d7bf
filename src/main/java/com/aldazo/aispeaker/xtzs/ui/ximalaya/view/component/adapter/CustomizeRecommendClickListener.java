/*
 * Click listener for a recommended album that routes each click through ViewClickAspect's around
 * advice before doing the work. onClick builds a JoinPoint from the static part set up once in the
 * class initializer, packs this listener, the view and the join point into a
 * CustomizeRecommendClickClosure, and hands it to the aspect. When the closure runs, performClick
 * notifies PluginAgent, reports the click with the adapter's reportSource and reportModule, and
 * opens the album detail screen for the model's id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.utils.AlbumStatReporter;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CustomizeRecommendClickListener implements View.OnClickListener {
	final CustomizeRecommendViewRecycleAdapter adapter;
	final AlbumModel model;

	CustomizeRecommendClickListener(CustomizeRecommendViewRecycleAdapter adapter, AlbumModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	/**
	 * Shared by all instances and filled by the static block, so it is ready before any onClick
	 * calls makeJP with it.
	 */
	private static JoinPoint.StaticPart pointcut;

	static {
		AppMethodBeat.i(94384);
		initPointcuts();
		AppMethodBeat.o(94384);
	}

	private static void initPointcuts() {
		AppMethodBeat.i(94387);
		Factory factory = new Factory("CustomizeRecommendViewRecycleAdapter.java",
				CustomizeRecommendClickListener.class);
		pointcut = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.CustomizeRecommendViewRecycleAdapter$1", "android.view.View", "v", "", "void"),
				93);
		AppMethodBeat.o(94387);
	}

	@Override
	public void onClick(View v) {
		try {
			AppMethodBeat.i(94382);
			// The join point records this listener as both this and target, and the clicked view
			// as its only argument.
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			ViewClickAspect aspect = ViewClickAspect.getInstance();
			// The order is the contract with CustomizeRecommendClickClosure.run, which reads index
			// 0 as the listener, 1 as the view and 2 as the join point.
			Object[] args = new Object[]{this, v, joinPoint};
			aspect.aroundOnClick(new CustomizeRecommendClickClosure(args)
					.linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(94382);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Static, so the closure can call it with the listener passed in explicitly; it runs only when
	 * the closure's run is invoked, which ViewClickAspect controls.
	 */
	static final void performClick(CustomizeRecommendClickListener customizeRecommendClickListener, View v, JoinPoint joinPoint) {
		AppMethodBeat.i(94386);
		PluginAgent.aspectOf().onClick(joinPoint);
		AlbumStatReporter.getInstance().reportAlbumClick(customizeRecommendClickListener.model.getAlbumTitle(), customizeRecommendClickListener.model.getId(), customizeRecommendClickListener.model.getKind(), customizeRecommendClickListener.adapter.reportSource, customizeRecommendClickListener.adapter.reportModule);
		// The Album passed to toBundle carries only the model's id.
		Album album = new Album();
		album.setId(customizeRecommendClickListener.model.getId());
		Intent intent = ContainsXyFragmentActivity.getStartIntent(customizeRecommendClickListener.adapter.context, AlbumDetailFragment.class, "专辑详情");
		intent.putExtras(AlbumBundleUtil.toBundle(album));
		customizeRecommendClickListener.adapter.context.startActivity(intent);
		AppMethodBeat.o(94386);
	}

	// Passes checked throwables from the aspect on without wrapping them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

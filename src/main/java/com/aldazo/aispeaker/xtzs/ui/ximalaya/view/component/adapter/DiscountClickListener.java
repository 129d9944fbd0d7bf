/*
 * Click listener for a discounted album that routes each click through ViewClickAspect's around
 * advice. onClick creates a JoinPoint from the static part prepared in the class initializer and
 * wraps this listener, the view and the join point in a DiscountClickClosure. When the closure
 * runs, performClick notifies PluginAgent and opens the album detail screen, passing the whole
 * AlbumModel to AlbumBundleUtil rather than an id-only Album, and sends no click report.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DiscountClickListener implements View.OnClickListener {
	final DiscountAdapter adapter;
	final AlbumModel model;

	DiscountClickListener(DiscountAdapter discountAdapter, AlbumModel AlbumModel) {
		this.adapter = discountAdapter;
		this.model = AlbumModel;
	}

	/**
	 * Built once in the static block and read by every onClick to create its join point.
	 */
	private static JoinPoint.StaticPart pointcut;

	static {
		AppMethodBeat.i(102789);
		initPointcuts();
		AppMethodBeat.o(102789);
	}

	private static void initPointcuts() {
		AppMethodBeat.i(102791);
		Factory factory = new Factory("DiscountAdapter.java", DiscountClickListener.class);
		pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.DiscountAdapter$1", "android.view.View", "v", "", "void"), 96);
		AppMethodBeat.o(102791);
	}

	@Override
	public void onClick(View v) {
		try {
			AppMethodBeat.i(102788);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			ViewClickAspect aspect = ViewClickAspect.getInstance();
			// Index order must match DiscountClickClosure.run: 0 listener, 1 view, 2 join point.
			Object[] args = new Object[]{this, v, joinPoint};
			aspect.aroundOnClick(new DiscountClickClosure(args).linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(102788);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Does the actual click work; it is static so the closure can call it with the listener
	 * supplied as the first argument.
	 */
	static final void performClick(DiscountClickListener discountClickListener, View v, JoinPoint joinPoint) {
		AppMethodBeat.i(102790);
		PluginAgent.aspectOf().onClick(joinPoint);
		Intent intent = ContainsXyFragmentActivity.getStartIntent(discountClickListener.adapter.context, AlbumDetailFragment.class, "专辑详情");
		// The full model is bundled, so the detail screen receives every field AlbumBundleUtil
		// copies from it, not only the id.
		intent.putExtras(AlbumBundleUtil.toBundle(discountClickListener.model));
		discountClickListener.adapter.context.startActivity(intent);
		AppMethodBeat.o(102790);
	}

	// Passes checked throwables from the aspect on without wrapping them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Supplies the single-row three-album item of the home list. It keeps the fragment it was built
 * with and the application context. onCreateView inflates the layout through LayoutInflaterAspect,
 * using a SecondaryClassificationClosure that calls back into inflateAroundBody. createViewHolder
 * wraps the view in a holder that finds the SingleLineThreeAlbumView. bindViewHolder gives that
 * view the floor bean and the fragment.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aspect.LayoutInflaterAspect;
import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.SingleLineThreeAlbumView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 单行三张专辑视图的数据组装，界面绑定
 */
public class SingleLineThreeAlbumProvider implements AdapterProvider {

	/**
	 * Built once in the static block and used by every onCreateView for its join point.
	 */
	private static JoinPoint.StaticPart inflateStaticPart = null;

	private Context context;
	/**
	 * The fragment handed to each bound view through setFragment.
	 */
	private XYBaseActivityLikeFragment fragment;

	static {
		AppMethodBeat.i(96386);
		// Runs at class load, before any onCreateView can read inflateStaticPart.
		initJoinPoints();
		AppMethodBeat.o(96386);
	}

	public SingleLineThreeAlbumProvider(XYBaseActivityLikeFragment fragment) {
		AppMethodBeat.i(96378);
		this.fragment = fragment;
		// Keeps the application context, not the fragment's.
		context = BaseAppLike.getMyApplicationContext();
		AppMethodBeat.o(96378);
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(96388);
		Factory factory = new Factory("SingleLineThreeAlbumAdapterProvider.java", SingleLineThreeAlbumProvider.class);
		// Describes LayoutInflater.inflate(int resource, ViewGroup root, boolean attachToRoot)
		// returning View.
		inflateStaticPart = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
				"resource:root:attachToRoot", "", "android.view.View"), 43);
		AppMethodBeat.o(96388);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, int viewType, final ViewGroup parent) {
		try {
			AppMethodBeat.i(96382);
			// inflate 调用交由 LayoutInflaterAspect 的环绕通知执行
			JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
					new Object[]{Conversions.intObject(R.layout.layout_provider_single_line_three_album_view), parent,
					Conversions.booleanObject(false)});
			LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
			// SecondaryClassificationClosure.run reads this array by index, so the order must stay
			// provider, inflater, layout id, parent, attachToRoot, join point.
			Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_provider_single_line_three_album_view), parent,
					Conversions.booleanObject(false), joinPoint};
			View view = (View) aspect.aroundInflate(new SecondaryClassificationClosure(args).linkClosureAndJoinPoint(4112));
			AppMethodBeat.o(96382);
			return view;
		} catch (Throwable throwable) {
			// Rethrows the caught Throwable as is, checked exceptions included.
			throw rethrow(throwable);
		}
	}

	/**
	 * The provider and join point are not read; this is the real inflate the closure performs.
	 */
	static final View inflateAroundBody(SingleLineThreeAlbumProvider provider, LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
		AppMethodBeat.i(96387);
		View view = inflater.inflate(layoutId, parent, attachToRoot);
		AppMethodBeat.o(96387);
		return view;
	}

	@Override
	public AdapterViewHolder createViewHolder(View view) {
		AppMethodBeat.i(96384);
		SingleLineThreeAlbumHolder holder = newHolder(view);
		AppMethodBeat.o(96384);
		return holder;
	}

	public SingleLineThreeAlbumHolder newHolder(View view) {
		AppMethodBeat.i(96383);
		SingleLineThreeAlbumHolder holder = new SingleLineThreeAlbumHolder(view);
		AppMethodBeat.o(96383);
		return holder;
	}

	@Override
	public void bindViewHolder(AdapterViewHolder viewHolder, ListItem listItem, View currentItemView, int position) {
		AppMethodBeat.i(96385);

		// Throws ClassCastException if the holder came from another provider; the item's type
		// argument is not checked.
		bindFloor((SingleLineThreeAlbumHolder) viewHolder, listItem, currentItemView, position);

		AppMethodBeat.o(96385);
	}

	public void bindFloor(SingleLineThreeAlbumHolder holder, ListItem<ContentFloorData.FloorBean> listItem, View currentItemView, int position) {
		AppMethodBeat.i(96380);

		// Nothing is bound when the holder, item or model is null, and the matching
		// AppMethodBeat.o is called before returning.
		if (holder == null || listItem == null || listItem.getModel() == null) {
			AppMethodBeat.o(96380);
			return;
		}

		ContentFloorData.FloorBean floorBean = listItem.getModel();

		holder.threeAlbumView.setValue(floorBean);
		// Set again on every bind, so a recycled holder always carries this provider's fragment.
		holder.threeAlbumView.setFragment(fragment);

		AppMethodBeat.o(96380);
	}

	/**
	 * The unchecked cast to T lets a checked Throwable pass undeclared; the method never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


	public static class SingleLineThreeAlbumHolder extends AdapterViewHolder {

		private SingleLineThreeAlbumView threeAlbumView;

		public SingleLineThreeAlbumHolder(@NonNull View itemView) {
			super(itemView);
			AppMethodBeat.i(107802);
			// Null if the layout lacks this id.
			threeAlbumView = itemView.findViewById(R.id.view_single_line_three_album);
			AppMethodBeat.o(107802);
		}
	}

}

/*
 * Opens the album detail screen when an album tile is clicked. `onClick` wraps the click in an
 * AspectJ join point and passes an `AlbumClickInvocation` to `ViewClickAspect`'s around advice;
 * running that closure leads to `handleClick`. `handleClick` notifies `PluginAgent` and reports
 * the click with the model's title, id, floor name and tab name. It then uses the adapter's
 * activity to start a `ContainsXyFragmentActivity` hosting `AlbumDetailFragment` for the model's
 * album id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SingleLineThreeAlbumViewModel;
import com.aldazo.aispeaker.xtzs.utils.AlbumStatReporter;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 专辑的点击事件
 */
class SingleLineAlbumClickListener implements View.OnClickListener {
    final SingleLineThreeAlbumAdapter adapter;
    final SingleLineThreeAlbumViewModel model;
    /**
     * The recorded signature names `SingleLineThreeAlbumAdapter$1` and its source file as the
     * declaring type of `onClick`.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    SingleLineAlbumClickListener(SingleLineThreeAlbumAdapter adapter, SingleLineThreeAlbumViewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Called only from the static initializer, so onClickStaticPart is set before any onClick
     * builds a join point from it.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(106734);
        Factory factory = new Factory("SingleLineThreeAlbumAdapter.java", SingleLineAlbumClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.SingleLineThreeAlbumAdapter$1", "android.view.View", "v", "", "void"), 107);
        AppMethodBeat.o(106734);
    }

    static {
        AppMethodBeat.i(106730);
        initJoinPoints();
        AppMethodBeat.o(106730);
    }

    /**
     * 专辑点击事件
     */
    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(106729);
            // Both `this` and the target of the join point are this listener, and its single
            // argument is the clicked view.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The state order (listener, view, join point) is what `AlbumClickInvocation.run`
            // unpacks.
            ViewClickAspect.getInstance().aroundOnClick(new AlbumClickInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(106729);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Package-private and static, so `AlbumClickInvocation` can call it with the listener it
     * unpacked.
     */
    static final void handleClick(SingleLineAlbumClickListener singleLineAlbumClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(106733);
        PluginAgent.aspectOf().onClick(joinPoint);
        AlbumStatReporter.getInstance().reportAlbumClick(singleLineAlbumClickListener.model.getAlbum_title(), singleLineAlbumClickListener.model.getAlbum_id(), "", singleLineAlbumClickListener.model.getAlbumFloorName(), singleLineAlbumClickListener.model.getTabName());
        // Only the id is set on the new Album; `AlbumBundleUtil.toBundle` turns it into the
        // intent's extras.
        Album album = new Album();
        album.setId(singleLineAlbumClickListener.model.getAlbum_id());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(singleLineAlbumClickListener.adapter.activity, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        singleLineAlbumClickListener.adapter.activity.startActivity(intent);
        AppMethodBeat.o(106733);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the caught throwable propagates as is.
        throw (T) thrown;
    }
}

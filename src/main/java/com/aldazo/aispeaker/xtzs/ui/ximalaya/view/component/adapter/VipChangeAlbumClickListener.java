/*
 * Handles a click on an item of VIPAlbumChangeBatchRecycleAdapter by opening the album detail
 * screen for the bound AlbumModel and sending a click trace. onClick packs itself, the view and a
 * JoinPoint built from the shared static part into a VipChangeAlbumClickJob and passes it to
 * ViewClickAspect.aroundOnClick. openAlbumDetail runs only when that closure is run. The static
 * block sets the static part when the class loads.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class VipChangeAlbumClickListener implements View.OnClickListener    {

    /**
     * Describes the intercepted onClick execution. It is built once in initStaticPart and shared
     * by every instance.
     */
    private static JoinPoint.StaticPart staticPart;

    /**
     * Only its id is used, for the detail screen and the trace.
     */
    final AlbumModel albumModel;
    final VIPAlbumChangeBatchRecycleAdapter recycleAdapter;

    VipChangeAlbumClickListener (VIPAlbumChangeBatchRecycleAdapter vipAlbumChangeBatchRecycleAdapter, AlbumModel albumModel) {
        this.recycleAdapter = vipAlbumChangeBatchRecycleAdapter;
        this.albumModel = albumModel;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(96001);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);//切面对象
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The slot order (listener, view, join point) must match the casts in
            // VipChangeAlbumClickJob.run.
            Object[] state=new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            VipChangeAlbumClickJob closure = new VipChangeAlbumClickJob(state);
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(96001);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, escapes unchanged because onClick cannot declare
            // checked exceptions.
            throw rethrow(undeclared);
        }
	}

    /**
     * Reports the click to PluginAgent, then starts the getStartIntent intent for
     * AlbumDetailFragment with the album id in its extras. Unlike the big-coffee listener, it
     * sends event 8309 on every click, whatever the adapter type, with currPage, currPageId and
     * albumId.
     */
    static final void openAlbumDetail(VipChangeAlbumClickListener albumClickListener, View v, JoinPoint jp) {
        AppMethodBeat.i(96004);
        PluginAgent.aspectOf().onClick(jp);
        Album album=new Album();
        album.setId(albumClickListener. albumModel.getId());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(albumClickListener.recycleAdapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        albumClickListener.recycleAdapter.context.startActivity(intent);
        //任务打点
        com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder builder = new com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder();
        builder.sendClick(8309);
        builder.putParam("currPage", "vipChannel");
        builder.putParam("currPageId", "v215pg1909002");
        builder.putParam("albumId", "" + albumClickListener.albumModel.getId());
        builder.send();
        AppMethodBeat.o(96004);
    }


    /**
     * Builds the static part for the execution of the public onClick(View) method on the adapter's
     * inner listener class, with its source file and line recorded as the location.
     */
    private static final void initStaticPart() {
        AppMethodBeat.i(96006);
        Factory joinPointFactory = new Factory("VIPAlbumChangeBatchRecycleAdapter.java", VipChangeAlbumClickListener.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPAlbumChangeBatchRecycleAdapter$1", "android.view.View", "v", "", "void"), 77);
        AppMethodBeat.o(96006);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so checked throwables pass through undeclared.
        // The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(96003);
        // This runs when the class loads, so staticPart is ready before the first click.
        initStaticPart();
        AppMethodBeat.o(96003);
    }
}

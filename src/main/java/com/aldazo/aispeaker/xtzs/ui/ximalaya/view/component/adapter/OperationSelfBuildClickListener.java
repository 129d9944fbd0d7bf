/*
 * Click listener for one album row that opens the album detail screen, with the click routed
 * through ViewClickAspect's around advice. onClick builds a JoinPoint from the static part
 * prepared in the class initializer. It then packs this listener, the view and the join point into
 * an OperationSelfBuildClickRunner and hands it to aroundOnClick. Running that closure calls
 * handleClick, which does the navigation using the adapter's context and the row model's id.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OperationSelfBuildClickListener implements View.OnClickListener {

    final AlbumModel model;
    final VIPOperationSelfBuildRecycleAdapter adapter;

    OperationSelfBuildClickListener(VIPOperationSelfBuildRecycleAdapter adapter, AlbumModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Set once by initStaticParts from the static block. That block must stay below this
     * declaration, because the explicit null initializer runs first in textual order and would
     * otherwise wipe the value.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;


    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(100597);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The state array order (listener, view, join point) must match the casts in
            // OperationSelfBuildClickRunner.run.
            aspect.aroundOnClick(new OperationSelfBuildClickRunner(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(100597);
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it lets any caught Throwable,
            // checked or not, leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static void initStaticParts() {
        AppMethodBeat.i(100602);
        Factory factory = new Factory("VIPOperationSelfBuildRecycleAdapter.java", OperationSelfBuildClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPOperationSelfBuildRecycleAdapter$1", "android.view.View", "v", "", "void"), 69);
        AppMethodBeat.o(100602);
    }

    static final void handleClick(OperationSelfBuildClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(100601);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Only the id is set on the Album, so the bundle carries that field alone; the screen
        // opens with a fixed title string in the adapter's context.
        Album album = new Album();
        album.setId(listener.model.getId());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(listener.adapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        listener.adapter.context.startActivity(intent);
        AppMethodBeat.o(100601);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(100599);
        initStaticParts();
        AppMethodBeat.o(100599);
    }
}

/*
 * Click listener for an album row that opens the album detail screen and then sends a click trace
 * event carrying the album id. onClick builds a JoinPoint from the static part prepared in the
 * class initializer. It hands a VipEveryoneListeningClickRunner holding this listener, the view
 * and the join point to ViewClickAspect.aroundOnClick. handleClick does the navigation and
 * tracing, reading the adapter's context and the row model.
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
import com.ximalaya.ting.android.xmtrace.TraceManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VipEveryoneListeningClickListener implements View.OnClickListener {

    final AlbumModel model;
    final VIPEveryoneListeningRecycleAdapter adapter;

    VipEveryoneListeningClickListener(VIPEveryoneListeningRecycleAdapter adapter, AlbumModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Set by the static block, which must stay below this declaration so the explicit null
     * initializer does not run after it and clear the value.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(97784);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The state order listener, view, join point matches handleClick's parameters.
            aspect.aroundOnClick(
                    new VipEveryoneListeningClickRunner(new Object[]{this, v, joinPoint}).
                            linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(97784);
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it lets any caught Throwable,
            // checked or not, leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(VipEveryoneListeningClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(97788);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Only the id goes into the Album, so the bundle handed to the detail screen carries that
        // field alone.
        Album album = new Album();
        album.setId(listener.model.getId());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(listener.adapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        listener.adapter.context.startActivity(intent);
        // The trace is sent only after startActivity returns, with the album id turned into a
        // string by concatenation.
        TraceManager.TraceBuilder traceBuilder = new TraceManager.TraceBuilder();
        traceBuilder.sendClick(8313);
        traceBuilder.putParam("currPage", "vipChannel");
        traceBuilder.putParam("currPageId", "v215pg1909002");
        traceBuilder.putParam("albumId", listener.model.getId() + "");
        traceBuilder.send();
        AppMethodBeat.o(97788);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(97789);
        Factory factory = new Factory("VIPEveryoneListeningRecycleAdapter.java", VipEveryoneListeningClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPEveryoneListeningRecycleAdapter$1", "android.view.View", "v", "", "void"), 75);
        AppMethodBeat.o(97789);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(97786);
        initStaticParts();
        AppMethodBeat.o(97786);
    }
}

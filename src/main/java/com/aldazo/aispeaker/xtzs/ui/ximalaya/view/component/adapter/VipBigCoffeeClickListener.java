/*
 * Handles a click on an item of VIPBigCoffeeColumnRecycleAdapter by opening the album detail
 * screen for the bound AlbumModel and possibly sending a click trace. onClick does not do this
 * work itself. It builds a JoinPoint from the shared static part, packs itself, the view and the
 * JoinPoint into a VipBigCoffeeClickJob, and hands that closure to ViewClickAspect.aroundOnClick.
 * openAlbumDetail runs only when that closure is run. The static block creates the static part
 * when the class loads, so it exists before any click.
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

class VipBigCoffeeClickListener implements View.OnClickListener {

    /**
     * Describes the intercepted onClick execution. It is built once in initStaticPart and shared
     * by every instance to make join points.
     */
    private static JoinPoint.StaticPart staticPart;

    /**
     * Only its id is used, both for the detail screen and for the trace parameter.
     */
    final AlbumModel albumModel;
    /**
     * Supplies the Context that starts the activity and the type that picks the trace event.
     */
    final VIPBigCoffeeColumnRecycleAdapter recycleAdapter;

    VipBigCoffeeClickListener(VIPBigCoffeeColumnRecycleAdapter vipBigCoffeeColumnRecycleAdapter, AlbumModel albumModel) {
        this.recycleAdapter = vipBigCoffeeColumnRecycleAdapter;
        this.albumModel = albumModel;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(99979);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);//切面对象
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The slot order (listener, view, join point) must match the casts in
            // VipBigCoffeeClickJob.run.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            VipBigCoffeeClickJob closure = new VipBigCoffeeClickJob(state);
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(99979);
        } catch (Throwable undeclared) {
            // Any throwable from the aspect, checked or not, escapes unchanged because onClick
            // cannot declare checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reports the click to PluginAgent first. It then builds an Album holding only the model's id,
     * turns it into intent extras with AlbumBundleUtil, and starts the intent that getStartIntent
     * builds for AlbumDetailFragment from the adapter's context. The trace is sent after the
     * activity is started.
     */
    static final void openAlbumDetail(VipBigCoffeeClickListener coffeeClickListener, View v, JoinPoint jp) {
        AppMethodBeat.i(99983);
        PluginAgent.aspectOf().onClick(jp);
        Album album = new Album();
        album.setId(coffeeClickListener.albumModel.getId());
        Intent intent = ContainsXyFragmentActivity.getStartIntent(coffeeClickListener.recycleAdapter.context, AlbumDetailFragment.class, "专辑详情");
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        coffeeClickListener.recycleAdapter.context.startActivity(intent);
        // An adapter of type 5 sends event 8305 with currPage, currPageId and albumId. Type 7
        // sends event 8307 without currPageId. Any other type sends no trace. For example, type 7
        // with album id 42 sends albumId "42".
        if (coffeeClickListener.recycleAdapter.type == 5)

        {
            //任务打点
            com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder builder = new com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder();
            builder.sendClick(8305);
            builder.putParam("currPage", "vipChannel");
            builder.putParam("currPageId", "v215pg1909002");
            builder.putParam("albumId", "" + coffeeClickListener.albumModel.getId());
            builder.send();
        } else if (coffeeClickListener.recycleAdapter.type == 7) {
            com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder builder = new com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder();
            builder.sendClick(8307);
            builder.putParam("currPage", "vipChannel");
            builder.putParam("albumId", "" + coffeeClickListener.albumModel.getId());
            builder.send();
        }
        AppMethodBeat.o(99983);
    }


    /**
     * Builds the static part for the execution of the public onClick(View) method on the adapter's
     * inner listener class. The source file name and line are recorded as its location.
     */
    private static final void initStaticPart() {
        AppMethodBeat.i(99984);
        Factory joinPointFactory = new Factory("VIPBigCoffeeColumnRecycleAdapter.java", VipBigCoffeeClickListener.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPBigCoffeeColumnRecycleAdapter$1", "android.view.View", "v", "", "void"), 75);
        AppMethodBeat.o(99984);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so a checked throwable passes through
        // undeclared. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(99980);
        // This runs when the class loads, so staticPart is set before the first onClick builds a
        // JoinPoint from it.
        initStaticPart();
        AppMethodBeat.o(99980);
    }
}

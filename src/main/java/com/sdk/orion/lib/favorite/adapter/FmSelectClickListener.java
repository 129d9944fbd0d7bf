package com.sdk.orion.lib.favorite.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on an FM row's select icon. It is routed through ViewClickAspect.aroundOnClick, which
 * calls handleClick by way of FmSelectClickClosure.
 */
class FmSelectClickListener implements View.OnClickListener {
    final int position;
    final OrionFavoriteMusicAdapter adapter;

    FmSelectClickListener(OrionFavoriteMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;

    private static /* synthetic */ void ajc$preClinit() {
        AppMethodBeat.i(23591);
        Factory factory = new Factory("OrionFavoriteMusicAdapter.java", FmSelectClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter$4", "android.view.View", "v", "", "void"), 319);
        AppMethodBeat.o(23591);
    }

    /**
     * Toggles the selection even when select mode is off. The callback then sees the new state,
     * and every row is refreshed after it runs.
     */
    static final void handleClick(FmSelectClickListener FmSelectClickListener, View v, JoinPoint ajc$this) {
        AppMethodBeat.i(23588);
        PluginAgent.aspectOf().onClick(ajc$this);
        boolean isItemSelected = FmSelectClickListener.adapter.isItemSelected(FmSelectClickListener.position);
        FmSelectClickListener.adapter.setItemSelected(!isItemSelected, FmSelectClickListener.position);

        if (FmSelectClickListener.adapter.mListAdapterCallback != null) {
            FmSelectClickListener.adapter.mListAdapterCallback.onItemClick(FmSelectClickListener.position);
        }
        FmSelectClickListener.adapter.notifyDataSetChanged();
        AppMethodBeat.o(23588);
    }


    static {
        AppMethodBeat.i(23584);
        ajc$preClinit();
        AppMethodBeat.o(23584);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(23583);
            // A new join point is made per click from the static part set up in the static
            // initializer.
            JoinPoint ajc$this = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect aspectOf = ViewClickAspect.getInstance();
            FmSelectClickClosure FmSelectClickClosure20 = new FmSelectClickClosure(new Object[]{this, v, ajc$this});
            aspectOf.aroundOnClick(FmSelectClickClosure20.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(23583);
        } catch (Throwable undeclared$) {
            // Passes any Throwable from the aspect through unchanged.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

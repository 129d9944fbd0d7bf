package com.sdk.orion.lib.favorite.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a whole FM row. It is routed through ViewClickAspect.aroundOnClick, which reaches
 * handleClick by way of FmRootClickClosure.
 */
class FmRootClickListener implements View.OnClickListener {
    final int position;
    final OrionFavoriteMusicAdapter adapter;

    FmRootClickListener(OrionFavoriteMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;

    private static /* synthetic */ void ajc$preClinit() {
        AppMethodBeat.i(25445);
        Factory factory = new Factory("OrionFavoriteMusicAdapter.java", FmRootClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter$5", "android.view.View", "v", "", "void"), 332);
        AppMethodBeat.o(25445);
    }

    static final void handleClick(FmRootClickListener FmRootClickListener, View v, JoinPoint ajc$this) {
        AppMethodBeat.i(25441);
        PluginAgent.aspectOf().onClick(ajc$this);
        // Toggles and refreshes only in select mode. The click is reported in every mode, after
        // any toggle, so the callback sees the new state.
        if (FmRootClickListener.adapter.mIsShowSelectView) {
            boolean selected = FmRootClickListener.adapter.isItemSelected(FmRootClickListener.position);
            FmRootClickListener.adapter.setItemSelected(!selected, FmRootClickListener.position);
            FmRootClickListener.adapter.notifyDataSetChanged();
        }

        if (FmRootClickListener.adapter.mListAdapterCallback != null) {
            FmRootClickListener.adapter.mListAdapterCallback.onItemClick(FmRootClickListener.position);
        }

        AppMethodBeat.o(25441);
    }

    static {
        AppMethodBeat.i(25436);
        ajc$preClinit();
        AppMethodBeat.o(25436);
    }


    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(25434);
            // A new join point is made per click from the static part built when the class loads.
            JoinPoint ajc$this = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect aspectOf = ViewClickAspect.getInstance();
            FmRootClickClosure fmRootClickClosure20 = new FmRootClickClosure(new Object[]{this, v, ajc$this});
            aspectOf.aroundOnClick(fmRootClickClosure20.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(25434);
        } catch (Throwable undeclared$) {
            // Passes any Throwable from the aspect through unchanged.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

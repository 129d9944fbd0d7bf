/*
 * Handles a click on the whole row of a music item. onClick wraps the click, as a join point with
 * this listener and the view, in a MusicRootClickClosure and hands it to ViewClickAspect. Running
 * that closure reaches handleClick. handleClick reports the click to PluginAgent, and only in
 * select mode does it toggle the row's selection and refresh the list. In either mode it then
 * passes the position to the adapter callback.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MusicRootClickListener implements View.OnClickListener {
    /**
     * The row index at bind time. A fresh listener is attached on every bind, so the index follows
     * rebinding.
     */
    final int position;
    final OrionFavoriteMusicAdapter adapter;

    MusicRootClickListener(OrionFavoriteMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Built once by initJoinPoints in the static initializer, before any onClick runs.
     */
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;

    private static /* synthetic */ void initJoinPoints() {
        AppMethodBeat.i(24546);
        Factory factory = new Factory("OrionFavoriteMusicAdapter.java", MusicRootClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter$2", "android.view.View", "v", "", "void"), 213);
        AppMethodBeat.o(24546);
    }

    static final void handleClick(MusicRootClickListener musicRootClickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(24544);
        PluginAgent.aspectOf().onClick(joinPoint);
        // When select mode is off, a row click changes no selection flag and only notifies the
        // callback.
        if (musicRootClickListener.adapter.mIsShowSelectView) {
            boolean selected = musicRootClickListener.adapter.isItemSelected(musicRootClickListener.position);
            musicRootClickListener.adapter.setItemSelected(!selected, musicRootClickListener.position);
            musicRootClickListener.adapter.notifyDataSetChanged();
        }
        // The callback is reached whatever the mode, after any toggle and refresh have happened.
        if (musicRootClickListener.adapter.mListAdapterCallback != null) {
            musicRootClickListener.adapter.mListAdapterCallback.onItemClick(musicRootClickListener.position);
        }
        AppMethodBeat.o(24544);
    }

    static {
        AppMethodBeat.i(24541);
        initJoinPoints();
        AppMethodBeat.o(24541);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(24539);
            // This listener is recorded as both this and target, with the clicked view as the
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            MusicRootClickClosure musicRootClickClosure = new MusicRootClickClosure(new Object[]{this, v, joinPoint});
            aspect.aroundOnClick(musicRootClickClosure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(24539);
        } catch (Throwable throwable) {
            // rethrow sends any Throwable out unchanged, though onClick declares none.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

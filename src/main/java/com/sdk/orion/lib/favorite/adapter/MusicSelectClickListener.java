/*
 * Handles a tap on the select icon of a music row. onClick builds a join point, wraps it in a
 * MusicSelectClickClosure and gives it to ViewClickAspect, through which handleClick is reached.
 * handleClick reports to PluginAgent and toggles the row's selection whatever the select mode is.
 * It then informs the adapter callback and refreshes all rows.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MusicSelectClickListener implements View.OnClickListener {
    /**
     * The bind-time position of the row. It is replaced along with the listener on each bind.
     */
    final int position;
    final OrionFavoriteMusicAdapter adapter;

    MusicSelectClickListener(OrionFavoriteMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Assigned during class initialisation by initJoinPoints, so it is never read before being
     * set.
     */
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;

    private static /* synthetic */ void initJoinPoints() {
        AppMethodBeat.i(25017);
        Factory factory = new Factory("OrionFavoriteMusicAdapter.java", MusicSelectClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter$1", "android.view.View", "v", "", "void"), 200);
        AppMethodBeat.o(25017);
    }

    static final void handleClick(MusicSelectClickListener musicSelectClickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(25015);
        PluginAgent.aspectOf().onClick(joinPoint);

        // The selection is flipped unconditionally. Example: a selected row becomes unselected on
        // one tap and selected again on the next.
        boolean selected = musicSelectClickListener.adapter.isItemSelected(musicSelectClickListener.position);
        musicSelectClickListener.adapter.setItemSelected(!selected, musicSelectClickListener.position);
        // Unlike the row listener, the callback runs before the refresh, though the flag is
        // already flipped.
        if (musicSelectClickListener.adapter.mListAdapterCallback != null) {
            musicSelectClickListener.adapter.mListAdapterCallback.onItemClick(musicSelectClickListener.position);
        }
        musicSelectClickListener.adapter.notifyDataSetChanged();
        AppMethodBeat.o(25015);
    }


    static {
        AppMethodBeat.i(25013);
        initJoinPoints();
        AppMethodBeat.o(25013);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(25012);
            // The join point holds this listener as this and target, and the tapped view as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            MusicSelectClickClosure musicSelectClickClosure = new MusicSelectClickClosure(new Object[]{this, v, joinPoint});
            aspect.aroundOnClick(musicSelectClickClosure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(25012);
        } catch (Throwable throwable) {
            // rethrow passes the Throwable on unchanged, without wrapping it in a new exception.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

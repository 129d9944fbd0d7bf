/*
 * Handles a tap on the select icon of an FM row. As with the row listener, onClick builds a join
 * point, wraps it in an FmSelectClickClosure and passes that to ViewClickAspect, whose closure
 * leads to handleClick. Here handleClick reports to PluginAgent and then toggles the row's
 * selection without checking select mode. After that it calls the adapter callback and refreshes
 * the whole list.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FmSelectClickListener implements View.OnClickListener {
    /**
     * Captured when the row is bound. A new listener replaces this one on every bind.
     */
    final int position;
    final OrionFavoriteMusicAdapter adapter;

    FmSelectClickListener(OrionFavoriteMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Set once by initJoinPoints during class initialisation, before onClick can read it.
     */
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;

    private static /* synthetic */ void initJoinPoints() {
        AppMethodBeat.i(23591);
        Factory factory = new Factory("OrionFavoriteMusicAdapter.java", FmSelectClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter$4", "android.view.View", "v", "", "void"), 319);
        AppMethodBeat.o(23591);
    }

    static final void handleClick(FmSelectClickListener fmSelectClickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(23588);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Flips the stored flag: a selected row becomes unselected and the reverse. The FM holder
        // only shows this icon while the bean is selectable.
        boolean isItemSelected = fmSelectClickListener.adapter.isItemSelected(fmSelectClickListener.position);
        fmSelectClickListener.adapter.setItemSelected(!isItemSelected, fmSelectClickListener.position);

        // The callback fires before notifyDataSetChanged here, the reverse of the row listener.
        // The flag is already flipped in both cases.
        if (fmSelectClickListener.adapter.mListAdapterCallback != null) {
            fmSelectClickListener.adapter.mListAdapterCallback.onItemClick(fmSelectClickListener.position);
        }
        fmSelectClickListener.adapter.notifyDataSetChanged();
        AppMethodBeat.o(23588);
    }


    static {
        AppMethodBeat.i(23584);
        initJoinPoints();
        AppMethodBeat.o(23584);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(23583);
            // The join point names this listener as this and target, with the tapped view as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            FmSelectClickClosure fmSelectClickClosure = new FmSelectClickClosure(new Object[]{this, v, joinPoint});
            aspect.aroundOnClick(fmSelectClickClosure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(23583);
        } catch (Throwable throwable) {
            // The generic rethrow passes any Throwable out as is, without wrapping it.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

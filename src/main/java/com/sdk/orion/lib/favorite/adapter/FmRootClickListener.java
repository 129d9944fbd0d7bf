/*
 * Handles a click on the whole row of an FM item. onClick turns the click into a join point and
 * wraps it, with this listener and the view, in an FmRootClickClosure. It hands that closure to
 * ViewClickAspect, and running the closure reaches handleClick. handleClick first reports the
 * click to PluginAgent. It toggles the row's selection and refreshes the list only while the
 * adapter is in select mode, then passes the position to the adapter callback.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FmRootClickListener implements View.OnClickListener {
    /**
     * This is the position at bind time. Each bind sets a new listener, so after a refresh the
     * value follows the rebound row.
     */
    final int position;
    final OrionFavoriteMusicAdapter adapter;

    FmRootClickListener(OrionFavoriteMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Filled once by initJoinPoints from the static initializer, so it is set before any onClick
     * passes it to makeJP.
     */
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;

    private static /* synthetic */ void initJoinPoints() {
        AppMethodBeat.i(25445);
        Factory factory = new Factory("OrionFavoriteMusicAdapter.java", FmRootClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter$5", "android.view.View", "v", "", "void"), 332);
        AppMethodBeat.o(25445);
    }

    static final void handleClick(FmRootClickListener fmRootClickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(25441);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Outside select mode a row click leaves the selection flags untouched and only reaches
        // the callback below.
        if (fmRootClickListener.adapter.mIsShowSelectView) {
            boolean selected = fmRootClickListener.adapter.isItemSelected(fmRootClickListener.position);
            fmRootClickListener.adapter.setItemSelected(!selected, fmRootClickListener.position);
            fmRootClickListener.adapter.notifyDataSetChanged();
        }

        // The callback runs in both modes and after the refresh, so in select mode it already sees
        // the flipped selection.
        if (fmRootClickListener.adapter.mListAdapterCallback != null) {
            fmRootClickListener.adapter.mListAdapterCallback.onItemClick(fmRootClickListener.position);
        }

        AppMethodBeat.o(25441);
    }

    static {
        AppMethodBeat.i(25436);
        initJoinPoints();
        AppMethodBeat.o(25436);
    }


    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(25434);
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            FmRootClickClosure fmRootClickClosure = new FmRootClickClosure(new Object[]{this, v, joinPoint});
            aspect.aroundOnClick(fmRootClickClosure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(25434);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable raised in the aspect or handler leave unchanged, even
            // though onClick declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

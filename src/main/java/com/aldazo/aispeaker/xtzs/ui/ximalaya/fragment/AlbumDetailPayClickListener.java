/*
 * Click listener for the pay-discount view. onClick builds a join point, wraps itself, the view
 * and that join point in an AlbumDetailClickAction, and gives the closure to
 * ViewClickAspect.aroundOnClick; the closure's run() calls handleClick. handleClick reports the
 * click to PluginAgent and then starts album playback, passing the fragment's isPaid flag. The
 * static join-point part is built once in the static initializer, before any click can happen.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

class AlbumDetailPayClickListener implements View.OnClickListener {

    final AlbumDetailPayCallback outer;

    AlbumDetailPayClickListener(AlbumDetailPayCallback outer) {
        this.outer = outer;
    }


    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(91133);
            JoinPoint joinPoint = Factory.makeJP(AlbumDetailPayClickListener.joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            aspect.aroundOnClick(new AlbumDetailClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(0x11010));
            AppMethodBeat.o(91133);
        } catch (Throwable e) {
            // The generic rethrow lets any throwable from the aspect chain, checked or not, leave
            // onClick unwrapped, although onClick declares no exceptions.
            throw rethrow(e);
        }
    }

    static final void handleClick(AlbumDetailPayClickListener clickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(91139);
        PluginAgent.aspectOf().onClick(joinPoint);

        // isPaid is read on every click, so its value at click time decides the argument given to
        // album_play.
        if (clickListener.outer.fragment.isPaid) {
            clickListener.outer.fragment.album_play(true);
        } else {
            clickListener.outer.fragment.album_play(false);
        }
        AppMethodBeat.o(91139);
    }


    private static void initJoinPoint() {
        AppMethodBeat.i(91142);
        Factory factory = new Factory("AlbumDetailFragment.java", AlbumDetailPayClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment$6$1", "android.view.View", "v", "", "void"), 573);
        AppMethodBeat.o(91142);
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        AppMethodBeat.i(91135);
        initJoinPoint();
        AppMethodBeat.o(91135);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

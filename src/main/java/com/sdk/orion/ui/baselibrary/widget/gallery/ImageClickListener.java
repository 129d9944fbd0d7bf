/*
 * Handles taps on a gallery image by routing them through ViewClickAspect's around advice, which
 * runs the real body through ImageClickClosure. The body reports the click to PluginAgent and
 * drops taps within a second of the last accepted one on the same holder. It passes the holder's
 * banner index to the page click listener. The static part describing onClick is built once when
 * the class loads.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageClickListener implements View.OnClickListener {
   
			/**
			 * Holder whose index and last click time this listener uses.
			 */
			final /* synthetic */ GalleryHolder holder;
			final /* synthetic */ OnPageClickListener listener;

			ImageClickListener(GalleryHolder holder, OnPageClickListener listener) {
				this.holder = holder;
				this.listener = listener;
			}


    /**
     * Set once in the static initializer and reused for every click's join point.
     */
    private static /* synthetic */ org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(73199);
        initStaticParts();
        AppMethodBeat.o(73199);
    }

    private static /* synthetic */ void initStaticParts() {
        AppMethodBeat.i(73206);
        Factory factory = new Factory("GalleryHolder.java", ImageClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.gallery.GalleryHolder$1", "android.view.View", "view", "", "void"), 55);
        AppMethodBeat.o(73206);
    }

    /**
     * Debounces per holder. With the last accepted click at 4500 ms, a tap at 5000 ms gives 500,
     * which is not above 1000, so it is ignored. The stored time moves only on accepted clicks,
     * and the first tap always passes because it starts at 0. The time is updated even when there
     * is no listener.
     */
    static final /* synthetic */ void onClickAroundBody0(ImageClickListener clickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(73203);
        // Every tap is reported for tracking, before the debounce check.
        PluginAgent.aspectOf().onClick(joinPoint);
        long clickTime = System.currentTimeMillis();
        if (clickTime - clickListener.holder.mLastClickTime > 1000) {
            clickListener.holder.mLastClickTime = clickTime;
            if (clickListener.listener != null) {
                clickListener.listener.onPageClick(clickListener.holder.mPosition);
            }
        }
        AppMethodBeat.o(73203);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            AppMethodBeat.i(73195);
            // A fresh join point is built for each click, with this listener as both this and
            // target and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The state order must match what ImageClickClosure.run casts: listener, view, join
            // point.
            aspect.aroundOnClick(new ImageClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(73195);
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchanged, including checked ones that
            // onClick cannot declare.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime. The RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

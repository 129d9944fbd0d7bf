/*
 * Handles a tap on the trailing More entry of a ResponseErrorView. onClick builds a join point
 * from the static part prepared at class load and wraps listener, view and join point in a
 * MoreClickClosure. It hands that closure to ViewClickAspect's around advice, and when the closure
 * runs, aroundBodyOnClick notifies PluginAgent and then calls the owner's onMore.
 */
package com.sdk.orion.ui.baselibrary.widget.list.response;

import app.aspect.ViewClickAspect;
import android.view.View;


import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MoreClickListener implements View.OnClickListener {
    final ResponseErrorView owner;

    MoreClickListener(ResponseErrorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(73245);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ViewClickAspect.aspectOf().aroundOnClick(new MoreClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(73245);
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, leaves onClick as it is through
            // rethrow, because onClick cannot declare checked exceptions.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set once by the static initializer before any instance exists, so makeJP in onClick always
     * receives it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        AppMethodBeat.i(73247);
        prepareJoinPoints();
        AppMethodBeat.o(73247);
    }

    private static void prepareJoinPoints() {
        AppMethodBeat.i(73252);
        Factory factory = new Factory("ResponseErrorView.java", MoreClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.list.response.ResponseErrorView$2", "android.view.View", "view", "", "void"), 109);
        AppMethodBeat.o(73252);
    }

    static final void aroundBodyOnClick(MoreClickListener howler, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(73250);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Unlike the title listener, this one never reads the tapped view.
        howler.owner.mOnClickResponse.onMore();
        AppMethodBeat.o(73250);
    }
}

/*
 * Handles a tap on one of a ResponseErrorView's title text views. onClick builds a join point from
 * the static part prepared at class load and wraps listener, view and join point in a
 * LeftClickClosure. It hands that closure to ViewClickAspect's around advice, and when the closure
 * runs, aroundBodyOnClick passes the tapped view's text to the owner's callback.
 */
package com.sdk.orion.ui.baselibrary.widget.list.response;

import app.aspect.ViewClickAspect;
import android.view.View;
import android.widget.TextView;


import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LeftClickListener implements View.OnClickListener {
    final ResponseErrorView owner;

    LeftClickListener(ResponseErrorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(53404);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ViewClickAspect.aspectOf().aroundOnClick(new LeftClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(53404);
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
        AppMethodBeat.i(53405);
        prepareJoinPoints();
        AppMethodBeat.o(53405);
    }

    private static void prepareJoinPoints() {
        AppMethodBeat.i(53409);
        Factory factory = new Factory("ResponseErrorView.java", LeftClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.list.response.ResponseErrorView$1", "android.view.View", "view", "", "void"), 79);
        AppMethodBeat.o(53409);
    }

    static final void aroundBodyOnClick(LeftClickListener howler, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(53406);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The cast relies on this listener being attached only to TextViews, as initView does.
        howler.owner.mOnClickResponse.onText(((TextView) v).getText().toString());
        AppMethodBeat.o(53406);
    }
}

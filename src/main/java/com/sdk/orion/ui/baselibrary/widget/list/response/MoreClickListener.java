package com.sdk.orion.ui.baselibrary.widget.list.response;

import android.view.View;

import app.aspect.f_2;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.b.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Reports a click on the "more" button to the owner's onMore.
 */
class MoreClickListener implements View.OnClickListener {
    final ResponseErrorView owner;

    MoreClickListener(ResponseErrorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(73245);
            // The body is not run here. It is wrapped with its join point, handed on, and reached
            // through MoreClickClosure.run.
            JoinPoint joinPoint = b_2.a(clickStaticPart, this, this, view);
            f_2.b().a(new MoreClickClosure(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(73245);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Sets clickStaticPart when the class loads, before any onClick reads it.
        AppMethodBeat.i(73247);
        prepareJoinPoints();
        AppMethodBeat.o(73247);
    }

    private static void prepareJoinPoints() {
        AppMethodBeat.i(73252);
        b_2 factory = new b_2("ResponseErrorView.java", MoreClickListener.class);
        clickStaticPart = factory.a("method-execution", factory.a("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.list.response.ResponseErrorView$2", "android.view.View", "view", "", "void"), 109);
        AppMethodBeat.o(73252);
    }

    /**
     * The click is traced before onMore is called. The view itself is not read.
     */
    static final void aroundBodyOnClick(MoreClickListener howler, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(73250);
        PluginAgent.aspectOf().onClick(joinPoint);
        howler.owner.mOnClickResponse.onMore();
        AppMethodBeat.o(73250);
    }
}

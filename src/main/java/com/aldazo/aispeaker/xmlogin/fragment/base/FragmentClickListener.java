/*
 * Click listener for a BaseFragment2 that sends each click through ViewClickAspect. onClick makes
 * a join point from a static part built once when the class loads. It packs listener, view and
 * join point into a FragmentClickClosure and gives it to aroundOnClick. dispatchClick holds the
 * real click body: it reports the join point to the tracing agent, then passes the view to the
 * fragment's onNoContentImageClicked. Any throwable from onClick is thrown again as is.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FragmentClickListener implements View.OnClickListener {

    final BaseFragment2 fragment;

    FragmentClickListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(12928);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            Object[] state = new Object[]{this, v, joinPoint};
            viewClickAspect.aroundOnClick(new FragmentClickClosure(state)
                    .linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(12928);
        } catch (Throwable throwable) {
            // rethrow never returns. The throw only gives the catch block an end with no normal
            // exit.
            throw rethrow(throwable);
        }
    }


    private static void initJoinPoints() {
        AppMethodBeat.i(12935);
        Factory factory = new Factory("BaseFragment2.java", FragmentClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2$4", "android.view.View",
                "v", "", "void"), 439);
        AppMethodBeat.o(12935);
    }


    // Body of onClick, run by the click aspect through the closure.
    static final void dispatchClick(FragmentClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(12933);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.fragment.onNoContentImageClicked(v);
        AppMethodBeat.o(12933);
    }

    /**
     * Java runs this null assignment before the static block below, because it comes first in the
     * file, so the block's value is the one kept. Moving this line below the block would reset it
     * to null.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(12930);
        initJoinPoints();
        AppMethodBeat.o(12930);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception goes up unchanged, with no
        // wrapping.
        throw (T) thrown;
    }
}

/*
 * Routes a back-button click through a click-tracking aspect before the fragment's back handling
 * runs. onClick packs the listener, the view and a join point into an OnClickAspectWrapper and
 * hands it to ViewClickAspect. When the wrapper's run is called, handleClick reports the click to
 * PluginAgent and then calls onBackPress.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

class BackClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer. It must be ready before any click, because every join
     * point is made from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        AppMethodBeat.i(101486);
        initJoinPoints();
        AppMethodBeat.o(101486);
    }

    final BaseWebViewFragment fragment;

    BackClickListener(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(101490);
        Factory factory = new Factory("BaseWebViewFragment.java", BackClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment$5", "android.view.View", "view", "", "void"), 622);
        AppMethodBeat.o(101490);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(101485);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The slot order must match the casts in OnClickAspectWrapper.run: the listener first,
            // then the view, then the join point.
            Object[] state = {this, view, joinPoint};
            OnClickAspectWrapper wrapper = new OnClickAspectWrapper(state);
            // onBackPress runs only if the aspect invokes the wrapper's run.
            aspect.aroundOnClick(wrapper.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(101485);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    static final void handleClick(BackClickListener listener, View view, JoinPoint aspect) {
        AppMethodBeat.i(101488);
        // The click is reported to the trace agent before the fragment handles it.
        PluginAgent.aspectOf().onClick(aspect);
        listener.fragment.onBackPress();
        AppMethodBeat.o(101488);
    }

    // Rethrows any throwable unchecked so onClick need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

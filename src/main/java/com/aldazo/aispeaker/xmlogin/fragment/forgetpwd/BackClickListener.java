/*
 * Handles taps on the forgot-password page's back button by routing them through the click aspect
 * before going back. onClick packs the listener, the view and a join point into a BackClickClosure
 * and hands it to ViewClickAspect.aroundOnClick. The closure then calls handleClick, which reports
 * the click to PluginAgent and asks the fragment to handle the back press through
 * accessHandleBackPress.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

    final XmForgetPwdFragment fragment;

    static {
        AppMethodBeat.i(16496);
        initJoinPoint();
        AppMethodBeat.o(16496);
    }

    BackClickListener(XmForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Built once by initJoinPoint in the static initializer, so it is set before any click can
     * reach onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(16494);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // BackClickClosure casts these by position, so the order listener, view, join point
            // must stay as it is.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(16494);
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect leave onClick, which cannot declare checked
            // exceptions.
            throw rethrow(throwable);
        }

    }

    private static void initJoinPoint() {
        AppMethodBeat.i(16501);
        Factory factory = new Factory("XmForgetPwdFragment.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.forgetpwd.XmForgetPwdFragment$1", "android.view.View", "v", "", "void"), 68);
        AppMethodBeat.o(16501);
    }

    static final void handleClick(final BackClickListener listener, final View v, JoinPoint joinPoint) {
        AppMethodBeat.i(16498);
        PluginAgent.aspectOf().onClick(joinPoint);
        XmForgetPwdFragment.accessHandleBackPress(listener.fragment, true);
        AppMethodBeat.o(16498);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles taps on the dialog's last, "more" item. The class initializer prepares one static
 * join-point description. Each onClick turns it, this listener and the view into a join point,
 * wraps them in a MoreClickClosure and passes that to ViewClickAspect.aroundOnClick. When the
 * aspect proceeds, the closure calls onClick_aroundBody0, which reports the click to PluginAgent
 * and then calls the dialog's onMore callback.
 */
package com.sdk.orion.lib.history.widgets;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoreClickListener implements View.OnClickListener {

    /**
     * Filled by the static initializer, so it is set before any onClick can run.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ResponseErrorDialog dialog;

    static {
        AppMethodBeat.i(68892);
        initJoinPoints();
        AppMethodBeat.o(68892);
    }

    MoreClickListener(ResponseErrorDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * AspectJ 连接点静态信息：onClick 执行
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(68894);
        Factory factory = new Factory("ResponseErrorDialog.java", MoreClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.history.widgets.ResponseErrorDialog$2", "android.view.View",
                        "view", "", "void"), 117);
        AppMethodBeat.o(68894);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(68891);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundOnClick(new MoreClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(68891);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the callback leaves onClick unchanged, including
            // checked ones that onClick cannot declare.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(MoreClickListener thiz, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(68893);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Requires setOnClickResponseListener to have been called on the dialog before the tap.
        thiz.dialog.mOnClickResponse.onMore();
        AppMethodBeat.o(68893);
    }

    /**
     * 不经包装地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Handles taps on the dialog's text items, one instance per item. The class initializer prepares
 * one static join-point description. Each onClick turns it, this listener and the view into a join
 * point, wraps them in a TextClickClosure and passes that to ViewClickAspect.aroundOnClick. When
 * the aspect proceeds, onClick_aroundBody0 reports the click to PluginAgent and passes the stored
 * text to the dialog's onText callback.
 */
package com.sdk.orion.lib.history.widgets;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TextClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ResponseErrorDialog dialog;
    /**
     * The exact string from the dialog's texts array for this item, handed unchanged to onText.
     */
    final String text;

    static {
        AppMethodBeat.i(68005);
        initJoinPoints();
        AppMethodBeat.o(68005);
    }

    TextClickListener(ResponseErrorDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * AspectJ 连接点静态信息：onClick 执行
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(68009);
        Factory factory = new Factory("ResponseErrorDialog.java", TextClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.history.widgets.ResponseErrorDialog$1", "android.view.View",
                        "view", "", "void"), 87);
        AppMethodBeat.o(68009);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(68003);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundOnClick(new TextClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(68003);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, since onClick declares
            // none.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(TextClickListener thiz, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(68007);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Requires setOnClickResponseListener to have been called on the dialog before the tap.
        thiz.dialog.mOnClickResponse.onText(thiz.text);
        AppMethodBeat.o(68007);
    }

    /**
     * 不经包装地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

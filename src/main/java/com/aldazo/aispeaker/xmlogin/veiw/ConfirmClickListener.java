/*
 * Handles taps on the retain dialog's confirm view through ViewClickAspect's around-advice.
 * onClick packs itself, the view and a new join point into a ConfirmClickClosure; if the advice
 * proceeds, performClick logs the click with PluginAgent and dismisses the dialog, leaving
 * cancelCallback untouched.
 */
package com.aldazo.aispeaker.xmlogin.veiw;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    final RetainLoginDialog dialog;
    /**
     * Filled in by the static block that follows; that block must stay below this declaration, or
     * this null initializer would overwrite the value it sets.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(31510);
        initJoinPointStaticPart();
        AppMethodBeat.o(31510);
    }

    ConfirmClickListener(RetainLoginDialog retainLoginDialog) {
        this.dialog = retainLoginDialog;
    }

    private static void initJoinPointStaticPart() {
        AppMethodBeat.i(31519);
        Factory factory = new Factory("HintKeepOnLoginDialog.java", ConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.veiw.HintKeepOnLoginDialog$2", "android.view.View", "v", "", "void"), 60);
        AppMethodBeat.o(31519);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(31508);
            ViewClickAspect.getInstance().aroundOnClick(new ConfirmClickClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(31508);
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick as it is, even though
            // View.OnClickListener.onClick declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(31514);
        PluginAgent.aspectOf().onClick(joinPoint);
        confirmClickListener.dialog.dismiss();
        AppMethodBeat.o(31514);
    }

    /**
     * Rethrows a throwable from the woven advice without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles taps on the retain dialog's cancel view by routing them through ViewClickAspect's
 * around-advice. onClick packs itself, the view and a fresh join point into a CancelClickClosure;
 * if the advice proceeds, performClick logs the click with PluginAgent, calls the dialog's
 * cancelCallback when one is set, then dismisses the dialog. The static join-point part is built
 * once at class load and shared by every click.
 */
package com.aldazo.aispeaker.xmlogin.veiw;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    final RetainLoginDialog dialog;
    /**
     * Assigned by the static block below, which runs after this null initializer because static
     * initializers run in textual order; placing the block above this line would reset it to null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(11058);
        initJoinPointStaticPart();
        AppMethodBeat.o(11058);
    }

    CancelClickListener(RetainLoginDialog retainLoginDialog) {
        this.dialog = retainLoginDialog;
    }

    private static void initJoinPointStaticPart() {
        AppMethodBeat.i(11060);
        Factory factory = new Factory("HintKeepOnLoginDialog.java", CancelClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.veiw.HintKeepOnLoginDialog$1", "android.view.View", "v", "", "void"), 50);
        AppMethodBeat.o(11060);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(11056);
            // The click body is not run here directly: it lives in performClick and is reached
            // only if the advice proceeds through CancelClickClosure.run.
            ViewClickAspect.getInstance().aroundOnClick(new CancelClickClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(11056);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(11059);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The callback runs before dismiss, and with no callback the dialog is still dismissed.
        if (cancelClickListener.dialog.cancelCallback != null) {
            cancelClickListener.dialog.cancelCallback.onCancel();
        }
        cancelClickListener.dialog.dismiss();
        AppMethodBeat.o(11059);
    }

    /**
     * Rethrows a throwable from the woven advice without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the confirm click of a PickTimeDialogAlarmSmoke dialog through AspectJ around advice.
 * onClick builds a join point from the static part that is set up when the class loads. It packs
 * itself, the view and the join point into a ConfirmClickClosure and passes that to
 * ViewClickAspect. The click body, onClick_aroundBody0, then reports the click to PluginAgent and
 * hands the dialog's picked value to its confirm listener.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.text.TextUtils;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PickTimeDialogAlarmSmoke dialog;

    static {
        AppMethodBeat.i(3131);
        // This must run before any onClick, since makeJP reads onClickStaticPart.
        initJoinPoints();
        AppMethodBeat.o(3131);
    }

    ConfirmClickListener(PickTimeDialogAlarmSmoke dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(3136);
        Factory factory = new Factory("PickTimeDialogAlarmSmoke.java", ConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.widgets.PickTimeDialogAlarmSmoke$2", "android.view.View", "v", "", "void"), 81);
        AppMethodBeat.o(3136);
    }

    static final void onClick_aroundBody0(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(3133);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (listener.dialog.onConfirmListener != null) {
            // Type 3 confirms the custom string; any other type confirms the hour and minute.
            if (listener.dialog.mCurrentType == 3) {
                if (TextUtils.isEmpty(listener.dialog.mCustomStr)) {
                    // When nothing has been picked, the middle entry is used; for five entries
                    // that is index 5 / 2 = 2.
                    listener.dialog.mCustomStr = listener.dialog.mDataArray[listener.dialog.mDataArray.length / 2];
                }
                listener.dialog.onConfirmListener.onConfirmCustom(listener.dialog.mCustomStr, listener.dialog);
            } else {
                listener.dialog.onConfirmListener.onConfirm(listener.dialog.hour, listener.dialog.min, listener.dialog);
            }
        }
        AppMethodBeat.o(3133);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(3128);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            viewClickAspect.aroundOnClick(new ConfirmClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(3128);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets onClick, which declares no checked exceptions, pass on any Throwable
     * unchanged, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

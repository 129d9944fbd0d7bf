package com.sdk.orion.lib.myalarm.widgets;

import android.text.TextUtils;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Confirm button: reports the choice to the listener and does not dismiss; the dialog is passed
 * along for that.
 */
class PickTimeDialogAlarmSmoke$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PickTimeDialogAlarmSmoke this$0;

    static {
        AppMethodBeat.i(3131);
        ajc$preClinit();
        AppMethodBeat.o(3131);
    }

    PickTimeDialogAlarmSmoke$2(PickTimeDialogAlarmSmoke this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(3136);
        Factory factory = new Factory("PickTimeDialogAlarmSmoke.java", PickTimeDialogAlarmSmoke$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.widgets.PickTimeDialogAlarmSmoke$2", "android.view.View", "v", "", "void"), 81);
        AppMethodBeat.o(3136);
    }

    static final void onClick_aroundBody0(PickTimeDialogAlarmSmoke$2 listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(3133);
        PluginAgent.aspectOf().onClick(joinPoint);
        // With no listener set, the click only does tracking.
        if (listener.this$0.onConfirmListener != null) {
            if (listener.this$0.mCurrentType == 3) {
                if (TextUtils.isEmpty(listener.this$0.mCustomStr)) {
                    // Nothing picked yet, so the middle entry at length/2 is used, e.g. 5 entries
                    // give index 2 and 4 entries give index 2; this needs a non-empty array.
                    listener.this$0.mCustomStr = listener.this$0.mDataArray[listener.this$0.mDataArray.length / 2];
                }
                listener.this$0.onConfirmListener.onConfirmCustom(listener.this$0.mCustomStr, listener.this$0);
            } else {
                // Any type other than 3 reports the hour and minute last stored by onSelected or
                // setTime.
                listener.this$0.onConfirmListener.onConfirm(listener.this$0.hour, listener.this$0.min, listener.this$0);
            }
        }
        AppMethodBeat.o(3133);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(3128);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            viewClickAspect.aroundOnClick(new PickTimeDialogAlarmSmoke$2$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(3128);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

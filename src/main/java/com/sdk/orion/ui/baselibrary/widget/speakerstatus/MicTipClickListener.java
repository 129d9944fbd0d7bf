/*
 * Handles taps on the mic-closed tip that SpeakerStatusView builds, sending each tap through
 * AspectJ click aspects before reporting a mode to the view's item listener. The static
 * initializer builds one join-point description for the class. Each onClick turns it into a
 * runtime join point and hands it to ViewClickAspect together with this listener and the view. The
 * tap's effect is in onClick_aroundBody0.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MicTipClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance; onClick passes it to
     * Factory.makeJP on each tap.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SpeakerStatusType statusType;
    final SpeakerStatusView statusView;

    static {
        AppMethodBeat.i(60091);
        initJoinPoints();
        AppMethodBeat.o(60091);
    }

    MicTipClickListener(SpeakerStatusView statusView, SpeakerStatusType speakerStatusType) {
        this.statusView = statusView;
        this.statusType = speakerStatusType;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(60101);
        Factory factory = new Factory("SpeakerStatusView.java", MicTipClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView$5", "android.view.View", "v", "", "void"), 309);
        AppMethodBeat.o(60101);
    }

    /**
     * PluginAgent is told first; the mapped mode then goes to the view's listener, which is null
     * after onDestroy, so later taps are only traced.
     */
    static final void onClick_aroundBody0(MicTipClickListener listener, View v, JoinPoint thisJoinPoint) {
        AppMethodBeat.i(60097);
        PluginAgent.aspectOf().onClick(thisJoinPoint);
        if (listener.statusView.mOnItemClickListener != null) {
            listener.statusView.mOnItemClickListener.onClickListInfo(SpeakerStatusUtil.getModeFromType(listener.statusType));
        }
        AppMethodBeat.o(60097);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(60089);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order matches onClick_aroundBody0's parameters: listener, clicked view, join
            // point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new MicTipClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(60089);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged and no ClassCastException
        // occurs; the return type only lets callers write throw.
        throw (T) thrown;
    }
}

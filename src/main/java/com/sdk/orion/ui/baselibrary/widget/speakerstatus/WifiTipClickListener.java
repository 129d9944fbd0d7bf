/*
 * Forwards taps on the wifi-closed tip to the item listener of SpeakerStatusView as a mode value,
 * after AspectJ click tracing. The class builds one static join-point description. Each onClick
 * wraps that description with this listener and the view into a runtime join point and passes it
 * to ViewClickAspect. The tap's effect is in onClick_aroundBody0, which reads the view's
 * package-private mOnItemClickListener.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WifiTipClickListener implements View.OnClickListener {
    /**
     * Created once per class by the static initializer; every tap reuses it in Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SpeakerStatusType statusType;
    final SpeakerStatusView statusView;

    static {
        AppMethodBeat.i(67302);
        initJoinPoints();
        AppMethodBeat.o(67302);
    }

    WifiTipClickListener(SpeakerStatusView statusView, SpeakerStatusType speakerStatusType) {
        this.statusView = statusView;
        this.statusType = speakerStatusType;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(67308);
        Factory factory = new Factory("SpeakerStatusView.java", WifiTipClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView$4", "android.view.View", "v", "", "void"), 286);
        AppMethodBeat.o(67308);
    }

    /**
     * PluginAgent sees the tap first; the mode from SpeakerStatusUtil.getModeFromType is forwarded
     * only while a listener is set, and after onDestroy nothing is forwarded.
     */
    static final void onClick_aroundBody0(WifiTipClickListener listener, View v, JoinPoint thisJoinPoint) {
        AppMethodBeat.i(67306);
        PluginAgent.aspectOf().onClick(thisJoinPoint);
        if (listener.statusView.mOnItemClickListener != null) {
            listener.statusView.mOnItemClickListener.onClickListInfo(SpeakerStatusUtil.getModeFromType(listener.statusType));
        }
        AppMethodBeat.o(67306);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(67301);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order matches onClick_aroundBody0's parameters: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new WifiTipClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(67301);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, any throwable, including a checked one, propagates
        // unchanged.
        throw (T) thrown;
    }
}

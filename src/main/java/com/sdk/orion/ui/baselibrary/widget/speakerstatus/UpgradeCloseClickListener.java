/*
 * Handles taps on the upgrade tip's close control. It records the dismissal in preferences and
 * removes the tip at once. AspectJ wiring routes each tap through ViewClickAspect. The dismissal
 * itself happens in onClick_aroundBody0. The key comes from the view's mSpeakerUpgradeVersion, so
 * later upgrade fetches for the same update id see it as already shown and keep the tip hidden.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UpgradeCloseClickListener implements View.OnClickListener {
    /**
     * Built once per class in the static initializer and reused for every tap's runtime join
     * point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SpeakerStatusView statusView;

    static {
        AppMethodBeat.i(54461);
        initJoinPoints();
        AppMethodBeat.o(54461);
    }

    UpgradeCloseClickListener(SpeakerStatusView statusView) {
        this.statusView = statusView;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(54464);
        Factory factory = new Factory("SpeakerStatusView.java", UpgradeCloseClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView$7", "android.view.View", "v", "", "void"), 336);
        AppMethodBeat.o(54464);
    }

    /**
     * Saving comes before removal; getUpdateH5 reads the same key, so the tip is not re-inserted
     * on the next refresh.
     */
    static final void onClick_aroundBody0(UpgradeCloseClickListener listener, View v, JoinPoint thisJoinPoint) {
        AppMethodBeat.i(54462);
        PluginAgent.aspectOf().onClick(thisJoinPoint);
        SpUtils.saveBoolean(listener.statusView.mSpeakerUpgradeVersion, true);
        listener.statusView.removeStatusFromMap(SpeakerStatusType.TYPE_UPGRADE_SHOW);
        AppMethodBeat.o(54462);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(54460);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The element order matches onClick_aroundBody0's parameters.
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new UpgradeCloseClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(54460);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the declared RuntimeException
        // return only lets the caller write throw.
        throw (T) thrown;
    }
}

/*
 * Opens the upgrade link when the upgrade tip's text is tapped, through AspectJ-traced click
 * handling. It keeps the content/url map that SpeakerStatusView built for TYPE_UPGRADE_SHOW. Each
 * tap builds a runtime join point from the class-wide static part and hands it to ViewClickAspect
 * with this listener and the view. The jump and its report happen in onClick_aroundBody0.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.infoc.UpdateTipsReport;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UpgradeTipClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * The same map stored in the view's status map; the key "url" must match
     * SpeakerStatusView.URL.
     */
    final Map map;
    final SpeakerStatusView statusView;

    static {
        AppMethodBeat.i(79272);
        initJoinPoints();
        AppMethodBeat.o(79272);
    }

    UpgradeTipClickListener(SpeakerStatusView statusView, Map map) {
        this.statusView = statusView;
        this.map = map;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(79276);
        Factory factory = new Factory("SpeakerStatusView.java", UpgradeTipClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView$6", "android.view.View", "v", "", "void"), 324);
        AppMethodBeat.o(79276);
    }

    /**
     * With no "url" entry, only PluginAgent sees the tap. With a url, the host app's jump
     * listener, when registered, receives its string form. Report "2" is sent whether or not a
     * jump listener exists.
     */
    static final void onClick_aroundBody0(UpgradeTipClickListener listener, View v, JoinPoint thisJoinPoint) {
        AppMethodBeat.i(79274);
        PluginAgent.aspectOf().onClick(thisJoinPoint);
        if (listener.map.get("url") != null) {
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if (hostJumpListener != null) {
                hostJumpListener.onClick(listener.map.get("url").toString());
            }
            UpdateTipsReport.report("2");
        }
        AppMethodBeat.o(79274);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(79270);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The array order matches onClick_aroundBody0's parameters.
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new UpgradeTipClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(79270);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables escape unchanged; the return type only allows
        // the throw statement.
        throw (T) thrown;
    }
}

package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close click on the upgrade tip. It marks the current update as dismissed and removes the tip.
 */
class SpeakerStatusView$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SpeakerStatusView this$0;

    static {
        // The static join point is built once, when the class loads, and is shared by every click.
        AppMethodBeat.i(54461);
        ajc$preClinit();
        AppMethodBeat.o(54461);
    }

    SpeakerStatusView$7(SpeakerStatusView this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(54464);
        Factory factory = new Factory("SpeakerStatusView.java", SpeakerStatusView$7.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView$7", "android.view.View", "v", "", "void"), 336);
        AppMethodBeat.o(54464);
    }

    static final void onClick_aroundBody0(SpeakerStatusView$7 this$1, View v, JoinPoint thisJoinPoint) {
        AppMethodBeat.i(54462);
        PluginAgent.aspectOf().onClick(thisJoinPoint);
        // The flag is saved before removal, so later fetches of the same update id skip the tip.
        SpUtils.saveBoolean(this$1.this$0.mSpeakerUpgradeVersion, true);
        this$1.this$0.removeStatusFromMap(SpeakerStatusType.TYPE_UPGRADE_SHOW);
        AppMethodBeat.o(54462);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(54460);
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, (Object) v);
            ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
            Object[] args = {this, v, makeJP};
            aspectOf.aroundOnClick(new SpeakerStatusView$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(54460);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

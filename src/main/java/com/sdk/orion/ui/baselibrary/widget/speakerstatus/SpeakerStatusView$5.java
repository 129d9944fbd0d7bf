package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the mic tip. It passes the mode of its status to the owner's item listener.
 */
class SpeakerStatusView$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SpeakerStatusType val$statusType;
    final SpeakerStatusView this$0;

    static {
        // The static join point is built once, when the class loads, and is shared by every click.
        AppMethodBeat.i(60091);
        ajc$preClinit();
        AppMethodBeat.o(60091);
    }

    SpeakerStatusView$5(SpeakerStatusView this$0, SpeakerStatusType speakerStatusType) {
        this.this$0 = this$0;
        this.val$statusType = speakerStatusType;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(60101);
        Factory factory = new Factory("SpeakerStatusView.java", SpeakerStatusView$5.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView$5", "android.view.View", "v", "", "void"), 309);
        AppMethodBeat.o(60101);
    }

    static final void onClick_aroundBody0(SpeakerStatusView$5 this$1, View v, JoinPoint thisJoinPoint) {
        AppMethodBeat.i(60097);
        PluginAgent.aspectOf().onClick(thisJoinPoint);
        // The listener is null after onDestroy, so a click then does nothing beyond tracking.
        if (this$1.this$0.mOnItemClickListener != null) {
            this$1.this$0.mOnItemClickListener.onClickListInfo(SpeakerStatusUtil.getModeFromType(this$1.val$statusType));
        }
        AppMethodBeat.o(60097);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(60089);
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, (Object) v);
            ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
            Object[] args = {this, v, makeJP};
            aspectOf.aroundOnClick(new SpeakerStatusView$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(60089);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

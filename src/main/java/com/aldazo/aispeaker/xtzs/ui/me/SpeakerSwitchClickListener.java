/*
 * Click listener on a DeviceCardFragment that makes that card's speaker the selected one. onClick
 * wraps the call in a SpeakerSwitchClickClosure passed to ViewClickAspect.aroundOnClick, and
 * running it reaches handleSpeakerSwitchClick. clickJoinPoint must already be set by the static
 * initializer. The handler shows a loading dialog and sends the update through OrionClient, and
 * SpeakerSelectCallback dismisses that dialog whether the request succeeds or fails.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SpeakerSwitchClickListener implements View.OnClickListener {
    /**
     * Card whose speakerInfo is sent and whose dialog and views SpeakerSelectCallback later
     * updates.
     */
    final DeviceCardFragment fragment;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(95456);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // SpeakerSwitchClickClosure.run casts these back by index, so the order must stay
            // listener, view, join point.
            Object[] closureState = {this, v, joinPoint};
            aspect.aroundOnClick(new SpeakerSwitchClickClosure(closureState).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(95456);
        } catch (Throwable throwable) {
            // Any Throwable leaves unchanged; the RuntimeException return type only lets the call
            // follow throw.
            throw rethrowUnchecked(throwable);
        }
    }

    SpeakerSwitchClickListener(DeviceCardFragment deviceCardFragment) {
        this.fragment = deviceCardFragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(95461);
        Factory factory = new Factory("DeviceCardFragment.java", SpeakerSwitchClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.aldazo.aispeaker.xtzs.ui.me.DeviceCardFragment$3",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        226);
        AppMethodBeat.o(95461);
    }

    static final void handleSpeakerSwitchClick(SpeakerSwitchClickListener speakerSwitchClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(95460);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Clicking the card of the already-selected speaker does nothing: no dialog, no request.
        if (speakerSwitchClickListener.fragment.speakerInfo.speakerId.equals(Constant.getSpeakerId())) {
            AppMethodBeat.o(95460);
            return;
        }
        // Shown before the request so that either callback outcome has a dialog to dismiss.
        speakerSwitchClickListener.fragment.showLoadingDialog();
        OrionClient.getInstance().mobileControlSpeakerUpdate(speakerSwitchClickListener.fragment.speakerInfo, new SpeakerSelectCallback(speakerSwitchClickListener));
        AppMethodBeat.o(95460);
    }

    static {
        AppMethodBeat.i(95457);
        initJoinPoints();
        AppMethodBeat.o(95457);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without
        // wrapping.
        throw (T) thrown;
    }

    /**
     * Set once by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}

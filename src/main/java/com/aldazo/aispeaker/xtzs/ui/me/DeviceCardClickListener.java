/*
 * Click listener for a DeviceCardFragment that either tells the user to configure the speaker in
 * another app or opens the add-devices screen. onClick wraps the call in a DeviceCardClickClosure
 * and hands it to ViewClickAspect.aroundOnClick, and running the closure lands in
 * handleDeviceCardClick. clickJoinPoint is filled by initJoinPoints from the static initializer,
 * which runs when the class is initialized, before any instance can be clicked.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceCardClickListener implements View.OnClickListener {
    /**
     * Owning fragment; its activity is used to start AddDevicesActivity.
     */
    final DeviceCardFragment fragment;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(92402);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // DeviceCardClickClosure.run casts these back by index, so the order must stay
            // listener, view, join point.
            Object[] closureState = {this, v, joinPoint};
            aspect.aroundOnClick(new DeviceCardClickClosure(closureState).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(92402);
        } catch (Throwable throwable) {
            // Any Throwable leaves unchanged; the RuntimeException return type only lets the call
            // follow throw.
            throw rethrowUnchecked(throwable);
        }
    }

    DeviceCardClickListener(DeviceCardFragment deviceCardFragment) {
        this.fragment = deviceCardFragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(92405);
        Factory factory = new Factory("DeviceCardFragment.java", DeviceCardClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.aldazo.aispeaker.xtzs.ui.me.DeviceCardFragment$1",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        183);
        AppMethodBeat.o(92405);
    }

    /**
     * The view argument is not used; the click is reported to PluginAgent before any branch.
     */
    static final void handleDeviceCardClick(DeviceCardClickListener deviceCardClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(92404);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Checks run in order: either mobile mode gives the first toast, either unicom mode the
        // second, and only when none match is AddDevicesActivity started with the fragment's
        // activity, an empty string and false.
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
            ToastUtil.showToast("当前音箱，请在和家亲 app 上进行配置");
        } else if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行配置");
        } else {
            AddDevicesActivity.start(deviceCardClickListener.fragment.getActivity(), "", false);
        }
        AppMethodBeat.o(92404);
    }

    static {
        AppMethodBeat.i(92403);
        initJoinPoints();
        AppMethodBeat.o(92403);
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

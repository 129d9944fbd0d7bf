/*
 * A per-row click handler created by DeviceTypeAdapter.onBindViewHolder. onClick wraps the click
 * in a join point and a closure for ViewClickAspect. handleClick, reached through
 * DeviceTypeClickAspectRunnable, reports the click to PluginAgent and then calls the adapter's
 * action listener. The row's type and its catch-all flag are fixed when the listener is created.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceTypeClickListener implements View.OnClickListener {
    final DeviceTypeAdapter adapter;
    /**
     * True for a type with an empty id and an empty name. It selects onMoreClick over
     * onDeviceTypeClick.
     */
    final boolean isOther;
    final SmartDeviceType deviceType;

    DeviceTypeClickListener(DeviceTypeAdapter adapter, boolean isOther, SmartDeviceType deviceType) {
        this.adapter = adapter;
        this.isOther = isOther;
        this.deviceType = deviceType;
    }

    /**
     * Built once in the static block, so it is already set when the first tap reaches onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        AppMethodBeat.i(41635);
        initJoinPoints();
        AppMethodBeat.o(41635);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(41643);
        Factory factory = new Factory("SmartDeviceTypeAdapter.java", DeviceTypeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartDeviceTypeAdapter$1", "android.view.View", "v", "", "void"), 58);
        AppMethodBeat.o(41643);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(41632);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // This is the slot order that DeviceTypeClickAspectRunnable.run reads back.
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new DeviceTypeClickAspectRunnable(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(41632);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(DeviceTypeClickListener clickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        AppMethodBeat.i(41639);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The action listener is read when the row is tapped, so one set after binding still
        // receives taps. With none set, the click is only reported.
        if (clickListener.adapter.actionListener != null) {
            if (clickListener.isOther) {
                clickListener.adapter.actionListener.onMoreClick();
            } else {
                clickListener.adapter.actionListener.onDeviceTypeClick(clickListener.deviceType);
            }
        }
        AppMethodBeat.o(41639);
    }

    // Rethrows a throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

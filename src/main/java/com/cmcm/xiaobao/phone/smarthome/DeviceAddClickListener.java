/*
 * Sends a click on the add entry through ViewClickAspect's around advice. onClick builds a join
 * point from the static part prepared once in the static block, then packs the listener, view and
 * join point into a DeviceClickClosure. That closure calls back openDeviceList, which reports the
 * click to PluginAgent and then opens the full device list.
 */
package com.cmcm.xiaobao.phone.smarthome;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


/**
 * Click on the add entry of DeviceAdapter. It is routed through ViewClickAspect, then openDeviceList
 * opens the full device list using the adapter's context.
 */
class DeviceAddClickListener implements View.OnClickListener {

    /**
     * Filled by initJoinPoints from the static initializer, so it is set before any onClick can
     * build a join point from it.
     */
    private static JoinPoint.StaticPart clickPart = null;

    final DeviceAdapter adapter;

    static {
        AppMethodBeat.i(41303);
        initJoinPoints();
        AppMethodBeat.o(41303);
    }

    DeviceAddClickListener(DeviceAdapter adapter) {
        this.adapter = adapter;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(41308);
        Factory factory = new Factory("SmartHomeDeviceAdapter.java", DeviceAddClickListener.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceAdapter$1", "android.view.View",
                        "v", "", "void"), 97);
        AppMethodBeat.o(41308);
    }

    /**
     * Reached through DeviceClickClosure.run with the values onClick packed. PluginAgent sees the
     * join point before SmartHomeAllDeviceFragment.startDeviceList runs with the adapter's
     * context.
     */
    static final void openDeviceList(DeviceAddClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(41306);
        PluginAgent.aspectOf().onClick(joinPoint);
        SmartHomeAllDeviceFragment.startDeviceList(listener.adapter.context);
        AppMethodBeat.o(41306);
    }

    @Override
    public void onClick(final View v) {
        try {
            AppMethodBeat.i(41302);
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order listener, view, join point must match indexes 0, 1 and 2 as cast in
            // DeviceClickClosure.run.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new DeviceClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(41302);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without wrapping. The
     * RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles a click on one device row by passing it through ViewClickAspect as a join point. The
 * aspect receives a ViewClickClosure built from the listener, view and join point, and handleClick
 * is the final step. handleClick reports the click to PluginAgent and then forwards the row's
 * device to the adapter's action listener.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Click on a device row of DeviceAdapter, routed through ViewClickAspect before handleClick runs.
 */
class ViewClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and shared by every instance; each click creates its own
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickPart;

    final DeviceAdapter adapter;
    final SmartHomeDataBean device;

    static {
        Factory factory = new Factory("SmartHomeDeviceAdapter.java", ViewClickListener.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceAdapter$2", "android.view.View", "v", "", "void"), 120);
    }

    ViewClickListener(DeviceAdapter adapter, SmartHomeDataBean device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
            // The order must match ViewClickClosure.run: listener, view, join point.
            Object[] state = {this, v, joinPoint};
            ViewClickAspect.aspectOf().aroundOnClick(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Receives the listener, view and join point in the same order as the state array; PluginAgent
     * is notified before the device is forwarded.
     */
    static final void handleClick(ViewClickListener listener, View view, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        // Clicks are dropped when the adapter has no action listener.
        if (listener.adapter.actionListener != null) {
            listener.adapter.actionListener.onDeviceClick(listener.device);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception leave without being declared; the
        // RuntimeException return type only lets callers write throw, and nothing is ever
        // returned.
        throw (T) thrown;
    }
}

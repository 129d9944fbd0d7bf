/*
 * Click listener attached to each device row of BLDeviceAdapter, holding that row's holder and
 * device. A tap goes through ViewClickAspect.aroundOnClick with a DeviceViewHolderClickClosure
 * built from this listener, the view and a fresh join point; the closure calls performClick.
 * performClick reports the click to PluginAgent, opens the device type list for the held device
 * using the adapter's activity, and then sends a detail-click report with the code "16".
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceViewHolderClickListener implements android.view.View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances; each click pairs it with
     * its own target and argument.
     */
    private static JoinPoint.StaticPart joinPoint;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(34065);
            JoinPoint clickJoin = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] objArray = {
                    this, v, clickJoin
            };
            aspect.aroundOnClick(new DeviceViewHolderClickClosure(objArray).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(34065);
        } catch (Throwable throwable) {
            // Anything thrown by the advice leaves onClick unwrapped, so callers see the same
            // exception type.
            throw rethrow(throwable);
        }
    }

    static final void performClick(final DeviceViewHolderClickListener clickListener, View v, final JoinPoint clickJoin) {
        AppMethodBeat.i(34072);
        PluginAgent.aspectOf().onClick(clickJoin);
        SmartHomeDeviceTypeListFragment.startDeviceList(clickListener.holder.adapter.activity, clickListener.bean);
        // Sent after the new screen is started; if starting it throws, no report is made.
        NewSmartHomeReporter.reportDetailClickData("16");
        AppMethodBeat.o(34072);
    }

    /**
     * Fixed when the row is bound, so the listener refers to the device the row showed at that
     * bind.
     */
    final BLDeviceAdapter.DeviceViewHolder holder;
    final SmartHomeDataBean bean;

    DeviceViewHolderClickListener(final BLDeviceAdapter.DeviceViewHolder holder, final SmartHomeDataBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(34076);
        Factory factory = new Factory("BLDeviceAdapter.java", DeviceViewHolderClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.BLDeviceAdapter$DeviceViewHolder$1", "android.view.View", "v", "", "void"), 64);
        AppMethodBeat.o(34076);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(34067);
        initJoinPoints();
        AppMethodBeat.o(34067);
    }
}

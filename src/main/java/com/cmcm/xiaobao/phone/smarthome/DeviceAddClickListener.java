package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import core.plugin.aspect.ClickAspect;

/**
 * Click on the add entry of DeviceAdapter. It is routed through ClickAspect, then openDeviceList
 * opens the full device list using the adapter's context.
 */
class DeviceAddClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPart = null;

    final DeviceAdapter adapter;

    static {
        AppMethodBeat.i(41303);
        ajc$preClinit();
        AppMethodBeat.o(41303);
    }

    DeviceAddClickListener(DeviceAdapter adapter) {
        this.adapter = adapter;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(41308);
        f.a.a.b.b_2 factory = new f.a.a.b.b_2("SmartHomeDeviceAdapter.java", DeviceAddClickListener.class);
        clickPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceAdapter$1", "android.view.View",
                        "v", "", "void"), 97);
        AppMethodBeat.o(41308);
    }

    static final void openDeviceList(DeviceAddClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(41306);
        // Tracking is reported before navigation starts.
        PluginAgent.aspectOf().onClick(joinPoint);
        SmartHomeAllDeviceFragment.startDeviceList(listener.adapter.context);
        AppMethodBeat.o(41306);
    }

    @Override
    public void onClick(final View v) {
        try {
            AppMethodBeat.i(41302);
            JoinPoint joinPoint = f.a.a.b.b_2.a(clickPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order here must match the unpacking in DeviceClickClosure.run: listener, view,
            // join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new DeviceClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(41302);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unchecked, so onClick needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

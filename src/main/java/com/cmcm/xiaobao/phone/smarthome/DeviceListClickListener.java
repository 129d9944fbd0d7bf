/*
 * Handles a tap on the device-list entry of SmartHomeDeviceDetailFragment through the click
 * aspect. onClick builds a join point for the click and gives ViewClickAspect a
 * DeviceListClickInvocation whose state is the listener, the view and that join point. The closure
 * calls handleClick, which traces the click and always opens the device type list for the
 * fragment's deviceInfo.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceListClickListener implements View.OnClickListener {

    /**
     * Made once by the static initializer; every click builds its own join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final SmartHomeDeviceDetailFragment fragment;

    DeviceListClickListener(SmartHomeDeviceDetailFragment f) {
        fragment = f;
    }

    static {
        AppMethodBeat.i(30252);
        initJoinPoints();
        AppMethodBeat.o(30252);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(30258);
        Factory factory = new Factory("SmartHomeDeviceDetailFragment.java", DeviceListClickListener.class);
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceDetailFragment$2", "android.view.View", "v", "", "void"),100);
        AppMethodBeat.o(30258);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(30250);
            JoinPoint joinPoint = Factory.makeJP(com.cmcm.xiaobao.phone.smarthome.DeviceListClickListener.joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The order must match the indexes DeviceListClickInvocation.run reads: listener,
            // view, join point.
            Object[] args = new Object[] {this, v, joinPoint};
            aspect.aroundOnClick(new DeviceListClickInvocation(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(30250);
        }catch (Throwable throwable){
            throw rethrowUnchecked(throwable);
        }
    }

    // Click body, run through the woven aspect closure
    static final void handleClick(DeviceListClickListener listener, View view, JoinPoint joinPoint){
        AppMethodBeat.i(30256);
        PluginAgent.aspectOf().onClick(joinPoint);
        SmartHomeDeviceTypeListFragment.startDeviceList(listener.fragment.getActivity(), listener.fragment.deviceInfo);
        AppMethodBeat.o(30256);
    }

    /**
     * Rethrows the throwable unchanged; the erased cast avoids wrapping checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T{
        throw (T) throwable;
    }
}

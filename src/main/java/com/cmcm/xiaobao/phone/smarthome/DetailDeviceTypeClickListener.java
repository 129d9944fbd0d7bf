/*
 * Handles a tap on the device-type entry of SmartHomeDeviceDetailFragment through the click
 * aspect. onClick builds a join point for this click and gives ViewClickAspect a
 * DeviceTypeClickInvocation holding the listener, the view and that join point. That closure calls
 * handleClick, which traces the click and opens the next screen. The fragment's deviceInfo and
 * activity are read at click time, not at creation.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailDeviceTypeClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final SmartHomeDeviceDetailFragment fragment;

    DetailDeviceTypeClickListener(SmartHomeDeviceDetailFragment f) {
        fragment = f;
    }

    static {
        AppMethodBeat.i(46356);
        initJoinPoints();
        AppMethodBeat.o(46356);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(46369);
        Factory factory = new Factory("SmartHomeDeviceDetailFragment.java",DetailDeviceTypeClickListener.class);
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceDetailFragment$1", "android.view.View", "v", "", "void"),90);
        AppMethodBeat.o(46369);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(46352);
            JoinPoint joinPoint = Factory.makeJP(com.cmcm.xiaobao.phone.smarthome.DetailDeviceTypeClickListener.joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new DeviceTypeClickInvocation(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(46352);
        }catch (Throwable throwable){
            throw rethrowUnchecked(throwable);
        }
    }

    // Click body, run through the woven aspect closure
    static final void handleClick(DetailDeviceTypeClickListener listener, View view, JoinPoint joinPoint){
        AppMethodBeat.i(46360);
        PluginAgent.aspectOf().onClick(joinPoint);
        // A common-type device goes to the device type list; any other device goes to the rename
        // screen. Both are handed the same deviceInfo.
        if (listener.fragment.deviceInfo.isCommonType()) {
            SmartHomeDeviceTypeListFragment.startDeviceList(listener.fragment.getActivity(), listener.fragment.deviceInfo);
        } else {
            SmartHomeEditNameActivity.startActivity(listener.fragment.getActivity(), listener.fragment.deviceInfo);
        }
        AppMethodBeat.o(46360);
    }

    /**
     * Rethrows without wrapping; the erased cast lets checked throwables escape onClick, which
     * declares none.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T{
        throw (T) throwable;
    }
}

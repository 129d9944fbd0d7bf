/*
 * Click listener whose tap opens the all-devices list from the brand list screen. onClick does not
 * act directly: it builds a join point from the static part prepared in the class initializer,
 * wraps listener, view and join point in a BrandListClickClosure and passes it to
 * ViewClickAspect.aroundOnClick, which runs the closure, which calls performClick. performClick
 * first reports the click to PluginAgent, then starts the device list with the fragment's
 * activity.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BrandListClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer, before any instance can exist, and shared by every
     * click.
     */
    private static JoinPoint.StaticPart joinPoint;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(32036);
            JoinPoint clickJoin = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] objArray = {this, v, clickJoin};
            aspect.aroundOnClick(new BrandListClickClosure(objArray).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(32036);
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick as is, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    static final void performClick(BrandListClickListener clickListener, View v, JoinPoint clickJoin) {
        AppMethodBeat.i(32040);
        PluginAgent.aspectOf().onClick(clickJoin);
        SmartHomeAllDeviceFragment.startDeviceList(clickListener.fragment.getActivity());
        AppMethodBeat.o(32040);
    }

    final BrandListFragment fragment;

    BrandListClickListener(BrandListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(32042);
        Factory factory = new Factory("BrandListFragment.java", BrandListClickListener.class);
        // Describes the execution of a public void onClick(View v), which each click's join point
        // refers to.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.BrandListFragment$1", "android.view.View", "v", "", "void"), 80);
        AppMethodBeat.o(32042);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(32037);
        initJoinPoints();
        AppMethodBeat.o(32037);
    }
}

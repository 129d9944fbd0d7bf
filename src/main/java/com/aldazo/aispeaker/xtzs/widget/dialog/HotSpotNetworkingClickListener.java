/*
 * Handles taps on the hot-spot dialog's button by routing them through ViewClickAspect. onClick
 * builds a join point from the static part prepared at class load, packs listener, view and join
 * point into a HotSpotNetworkingClickClosure, and passes it to the aspect. When the closure runs,
 * handleOnClick reports the click to PluginAgent, dismisses the owning dialog and then notifies
 * its BleReadyListener.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HotSpotNetworkingClickListener implements View.OnClickListener {
    final HotSpotNetworkingDialog owner;

    HotSpotNetworkingClickListener(HotSpotNetworkingDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Set once by the static initializer, so it is ready before any click reaches onClick.
     */
    private static JoinPoint.StaticPart clickPointcut ;

    static {
        AppMethodBeat.i(107222);
        initClickPointcut();
        AppMethodBeat.o(107222);
    }
    private static void initClickPointcut() {
        AppMethodBeat.i(107224);
        Factory factory = new Factory("HotSpotNetworkingDialog.java", HotSpotNetworkingClickListener.class);
        clickPointcut = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "onClick",
                "com.aldazo.aispeaker.xtzs.widget.dialog.HotSpotNetworkingDialog$1",
                "android.view.View",
                "v",
                "",
                "void"
        ), 43);
        AppMethodBeat.o(107224);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(107221);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this,v);
            // The array order listener, view, join point must match the indexes
            // HotSpotNetworkingClickClosure.run reads.
            ViewClickAspect.getInstance().aroundOnClick(new HotSpotNetworkingClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(107221);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the aspect throws, checked or not, because onClick
            // cannot declare a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleOnClick(HotSpotNetworkingClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(107223);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The dialog is dismissed before the callback fires; with a null listener a tap only
        // closes it.
        listener.owner.dismiss();

        if (listener.owner.listener != null) {
            listener.owner.listener.onServicesReady();
        }
        AppMethodBeat.o(107223);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles taps on the speed sheet's close button. onClick builds an AspectJ join point and hands a
 * DismissClickClosure to ViewClickAspect's around advice. When that advice proceeds, the closure
 * calls onClickBody, which notifies PluginAgent and then dismisses the sheet. The static
 * initializer fills onClickStaticPart when the class loads, before any click can read it.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {

    final OrionSpeedSwitchActionSheet sheet;

    static {
        AppMethodBeat.i(82977);
        initStaticParts();
        AppMethodBeat.o(82977);
    }

    DismissClickListener(OrionSpeedSwitchActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(82974);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The advice decides whether onClickBody runs. The state order (listener, view, join
            // point) must match what DismissClickClosure reads.
            ViewClickAspect.aspectOf().aroundOnClick(new DismissClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(82974);
        } catch (Throwable throwable) {
            // rethrow passes checked throwables on unchanged, so onClick keeps the
            // View.OnClickListener signature.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DismissClickListener clickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(82979);
        PluginAgent.aspectOf().onClick(joinPoint);
        clickListener.sheet.dismiss();
        AppMethodBeat.o(82979);
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initStaticParts() {
        AppMethodBeat.i(82981);
        Factory factory = new Factory("OrionSpeedSwitchActionSheet.java", DismissClickListener.class);
        // The join point signature describes onClick(View) returning void and is built once per
        // class load.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch.OrionSpeedSwitchActionSheet$1", "android.view.View", "v", "", "void"), 67);
        AppMethodBeat.o(82981);
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

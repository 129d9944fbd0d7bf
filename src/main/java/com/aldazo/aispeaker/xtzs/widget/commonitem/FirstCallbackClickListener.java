package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Sends clicks through ViewClickAspect; the item's firstClickCallback runs only when
 * FirstCallbackClickClosure calls invokeOnClick.
 */
class FirstCallbackClickListener implements View.OnClickListener {

    // Static part of the onClick join point, built in the static initializer.
    private static JoinPoint.StaticPart staticPart = null;

    final com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView itemView;

    FirstCallbackClickListener(com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(103476);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The array order (listener, view, join point) must match what
            // FirstCallbackClickClosure.run unpacks.
            ProceedingJoinPoint linkClosureAndJoinPoint = new com.aldazo.aispeaker.xtzs.widget.commonitem.FirstCallbackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(linkClosureAndJoinPoint);
            AppMethodBeat.o(103476);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick, run through the click aspect.
    static final void invokeOnClick(com.aldazo.aispeaker.xtzs.widget.commonitem.FirstCallbackClickListener alcl, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(103478);
        PluginAgent.aspectOf().onClick(joinPoint);
        // firstClickCallback must be non-null by the time a click arrives; a null value throws
        // NullPointerException.
        alcl.itemView.firstClickCallback.onClicked();
        AppMethodBeat.o(103478);
    }

    static {
        AppMethodBeat.i(103477);
        initStaticPart();
        AppMethodBeat.o(103477);
    }

    /** Builds the join point static part for onClick. */
    private static void initStaticPart() {
        AppMethodBeat.i(103479);
        Factory factory = new Factory("CommonItemView.java", FirstCallbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView$3", "android.view.View", "v", "", "void"), 1065);
        AppMethodBeat.o(103479);
    }

    /**
     * The cast to T is erased, so the throwable leaves unwrapped; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Sends clicks through ViewClickAspect; the item's sixthClickCallback runs only when
 * SixthCallbackClickClosure calls invokeOnClick.
 */
class SixthCallbackClickListener implements View.OnClickListener {

    // Static part of the onClick join point, built in the static initializer.
    private static JoinPoint.StaticPart staticPart = null;

    final com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView itemView;

    SixthCallbackClickListener(com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(103348);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The array order (listener, view, join point) must match what
            // SixthCallbackClickClosure.run unpacks.
            ProceedingJoinPoint linkClosureAndJoinPoint = new SixthCallbackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(linkClosureAndJoinPoint);
            AppMethodBeat.o(103348);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick, run through the click aspect.
    static final void invokeOnClick(com.aldazo.aispeaker.xtzs.widget.commonitem.SixthCallbackClickListener alcl, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(103351);
        PluginAgent.aspectOf().onClick(joinPoint);
        // sixthClickCallback must be non-null by the time a click arrives; a null value throws
        // NullPointerException.
        alcl.itemView.sixthClickCallback.onClicked();
        AppMethodBeat.o(103351);
    }

    static {
        AppMethodBeat.i(103349);
        initStaticPart();
        AppMethodBeat.o(103349);
    }

    /** Builds the join point static part for onClick. */
    private static void initStaticPart() {
        AppMethodBeat.i(103353);
        Factory factory = new Factory("CommonItemView.java", SixthCallbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView$8", "android.view.View", "v", "", "void"), 1118);
        AppMethodBeat.o(103353);
    }

    /**
     * The cast to T is erased, so the throwable leaves unwrapped; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

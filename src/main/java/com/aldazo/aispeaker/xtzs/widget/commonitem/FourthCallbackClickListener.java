package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Sends clicks through ViewClickAspect; the item's fourthClickCallback runs only when
 * FourthCallbackClickClosure calls invokeOnClick.
 */
class FourthCallbackClickListener implements View.OnClickListener {

    // Static part of the onClick join point, built in the static initializer.
    private static JoinPoint.StaticPart staticPart = null;

    final CommonItemView itemView;

    FourthCallbackClickListener(CommonItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(106699);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The array order (listener, view, join point) must match what
            // FourthCallbackClickClosure.run unpacks.
            ProceedingJoinPoint linkClosureAndJoinPoint = new com.aldazo.aispeaker.xtzs.widget.commonitem.FourthCallbackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(linkClosureAndJoinPoint);
            AppMethodBeat.o(106699);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick, run through the click aspect.
    static final void invokeOnClick(FourthCallbackClickListener alcl, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(106701);
        PluginAgent.aspectOf().onClick(joinPoint);
        // fourthClickCallback must be non-null by the time a click arrives; a null value throws
        // NullPointerException.
        alcl.itemView.fourthClickCallback.onClicked();
        AppMethodBeat.o(106701);
    }

    static {
        AppMethodBeat.i(106700);
        initStaticPart();
        AppMethodBeat.o(106700);
    }

    /** Builds the join point static part for onClick. */
    private static void initStaticPart() {
        AppMethodBeat.i(106702);
        Factory factory = new Factory("CommonItemView.java", FourthCallbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView$6", "android.view.View", "v", "", "void"), 1101);
        AppMethodBeat.o(106702);
    }

    /**
     * The cast to T is erased, so the throwable leaves unwrapped; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

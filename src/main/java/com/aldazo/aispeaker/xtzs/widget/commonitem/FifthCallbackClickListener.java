package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Sends clicks through ViewClickAspect; the item's fifthClickCallback runs only when
 * FifthCallbackClickClosure calls invokeOnClick.
 */
class FifthCallbackClickListener implements View.OnClickListener {

    // Static part of the onClick join point, built in the static initializer.
    private static JoinPoint.StaticPart staticPart = null;

    final CommonItemView itemView;

    FifthCallbackClickListener(CommonItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(100576);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The array order (listener, view, join point) must match what
            // FifthCallbackClickClosure.run unpacks.
            ProceedingJoinPoint linkClosureAndJoinPoint = new FifthCallbackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(linkClosureAndJoinPoint);
            AppMethodBeat.o(100576);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick, run through the click aspect.
    static final void invokeOnClick(FifthCallbackClickListener alcl, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(100578);
        PluginAgent.aspectOf().onClick(joinPoint);
        // fifthClickCallback must be non-null by the time a click arrives; a null value throws
        // NullPointerException.
        alcl.itemView.fifthClickCallback.onClicked();
        AppMethodBeat.o(100578);
    }

    static {
        AppMethodBeat.i(100577);
        initStaticPart();
        AppMethodBeat.o(100577);
    }

    /** Builds the join point static part for onClick. */
    private static void initStaticPart() {
        AppMethodBeat.i(100579);
        Factory factory = new Factory("CommonItemView.java", FifthCallbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView$7", "android.view.View", "v", "", "void"), 1110);
        AppMethodBeat.o(100579);
    }

    /**
     * The cast to T is erased, so the throwable leaves unwrapped; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

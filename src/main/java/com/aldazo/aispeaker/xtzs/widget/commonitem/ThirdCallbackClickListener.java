package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Sends clicks through ViewClickAspect; the item's thirdClickCallback runs only when
 * ThirdCallbackClickClosure calls invokeOnClick.
 */
class ThirdCallbackClickListener implements View.OnClickListener {

    // Static part of the onClick join point, built in the static initializer.
    private static JoinPoint.StaticPart staticPart = null;

    final CommonItemView itemView;

    ThirdCallbackClickListener(CommonItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(92474);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The array order (listener, view, join point) must match what
            // ThirdCallbackClickClosure.run unpacks.
            ProceedingJoinPoint linkClosureAndJoinPoint = new com.aldazo.aispeaker.xtzs.widget.commonitem.ThirdCallbackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(linkClosureAndJoinPoint);
            AppMethodBeat.o(92474);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick, run through the click aspect.
    static final void invokeOnClick(ThirdCallbackClickListener alcl, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(92476);
        PluginAgent.aspectOf().onClick(joinPoint);
        // thirdClickCallback must be non-null by the time a click arrives; a null value throws
        // NullPointerException.
        alcl.itemView.thirdClickCallback.onClicked();
        AppMethodBeat.o(92476);
    }

    static {
        AppMethodBeat.i(92475);
        initStaticPart();
        AppMethodBeat.o(92475);
    }

    /** Builds the join point static part for onClick. */
    private static void initStaticPart() {
        AppMethodBeat.i(92477);
        Factory factory = new Factory("CommonItemView.java", ThirdCallbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView$5", "android.view.View", "v", "", "void"), 1082);
        AppMethodBeat.o(92477);
    }

    /**
     * The cast to T is erased, so the throwable leaves unwrapped; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

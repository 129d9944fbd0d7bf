package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Sends clicks through ViewClickAspect; the item's seventhClickCallback runs only when
 * SeventhCallbackClickClosure calls invokeOnClick.
 */
class SeventhCallbackClickListener implements View.OnClickListener {

    // Static part of the onClick join point, built in the static initializer.
    private static JoinPoint.StaticPart staticPart = null;

    final CommonItemView itemView;

    SeventhCallbackClickListener(CommonItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(90299);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The array order (listener, view, join point) must match what
            // SeventhCallbackClickClosure.run unpacks.
            ProceedingJoinPoint linkClosureAndJoinPoint = new SeventhCallbackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(linkClosureAndJoinPoint);
            AppMethodBeat.o(90299);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick, run through the click aspect.
    static final void invokeOnClick(SeventhCallbackClickListener alcl, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(90303);
        PluginAgent.aspectOf().onClick(joinPoint);
        // seventhClickCallback must be non-null by the time a click arrives; a null value throws
        // NullPointerException.
        alcl.itemView.seventhClickCallback.onClicked();
        AppMethodBeat.o(90303);
    }

    static {
        AppMethodBeat.i(90301);
        initStaticPart();
        AppMethodBeat.o(90301);
    }

    /** Builds the join point static part for onClick. */
    private static void initStaticPart() {
        AppMethodBeat.i(90313);
        Factory factory = new Factory("CommonItemView.java", SeventhCallbackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView$9", "android.view.View", "v", "", "void"), 1138);
        AppMethodBeat.o(90313);
    }

    /**
     * The cast to T is erased, so the throwable leaves unwrapped; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the Next tap on the voice prompt page. onClick does not act directly. It builds an
 * AspectJ join point from a static part made once at class load, then wraps itself, the view and
 * that join point in a PromptVoiceClickClosure and hands it to ViewClickAspect's around advice.
 * When the advice proceeds, the closure calls navigateHome, which reports the click, turns the
 * mini player back on and replaces the host activity with the home screen.
 */
package com.aldazo.aispeaker.xtzs.ui.networking;

import app.aspect.ViewClickAspect;
import android.content.Intent;
import android.view.View;


import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PromptVoiceClickListener implements View.OnClickListener {
    final PromptVoiceFragment fragment;

    PromptVoiceClickListener(final PromptVoiceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(86158);
            JoinPoint joinPoint;
            ViewClickAspect aspect;
            Object[] objects;
            joinPoint = Factory.makeJP(staticPart, this, this, view);
            aspect = ViewClickAspect.aspectOf();
            objects = new Object[]{this, view, joinPoint};
            PromptVoiceClickClosure closure = new PromptVoiceClickClosure(objects);
            // The around advice gets the closure and decides whether navigateHome runs; if it does
            // not proceed, the tap does nothing.
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));

            AppMethodBeat.o(86158);
        } catch (Throwable throwable) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            // Whatever the aspect throws, checked or not, leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached from PromptVoiceClickClosure.run with this tap's join point. Finishing the host
     * right after starting HomeActivity drops the set-up page from the back stack, so back from
     * home does not return to it.
     */
    static final void navigateHome(PromptVoiceClickListener ui, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(86161);
        PluginAgent.aspectOf().onClick(joinPoint);
        OrionMiniPlayerUtil.setShowEnabled(true);
        Intent intent = HomeActivity.getStartIntent(ui.fragment.getHostActivity());
        ui.fragment.getHostActivity().startActivity(intent);
        ui.fragment.getHostActivity().finish();
        AppMethodBeat.o(86161);
    }

    private static void initPointcuts() {
        AppMethodBeat.i(86163);
        Factory factory = new Factory("PromptVoiceFragment.java", PromptVoiceClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.networking.PromptVoiceFragment$1", "android.view.View", "view", "", "void"), 47);
        AppMethodBeat.o(86163);
    }
    /**
     * The = null initializer must stay above the static block. Java runs static initializers in
     * textual order, so moving this line below the block would wipe the value that initPointcuts
     * set.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        AppMethodBeat.i(86159);
        initPointcuts();
        AppMethodBeat.o(86159);
    }

    // Rethrows what the aspect throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles item clicks in the one-key-play list for an OneKeyPlayNewFragment by routing each click
 * through ViewClickAspect. A static part describing onItemClick is built once at class load; each
 * click makes a join point from it, packs the arguments into an ItemClickClosure and hands that
 * closure to aroundOnItemClick. When the closure runs it calls handleItemClick, which reports the
 * join point to PluginAgent and checks the fragment's player controller and play list. Any
 * Throwable from this path is rethrown unchanged.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import app.aspect.ViewClickAspect;
import android.view.View;
import android.widget.AdapterView;


import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * item 点击监听
 */
class OneKeyPlayItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Built once in the static initializer and shared by every listener instance; each click's
     * join point is made from it.
     */
    private static JoinPoint.StaticPart itemClickStaticPart = null;
    /**
     * The fragment whose playerController and playListData handleItemClick reads.
     */
    final OneKeyPlayNewFragment fragment;

    static {
        AppMethodBeat.i(98520);
        // Must run before any click, because makeJP in onItemClick reads itemClickStaticPart.
        initJoinPoints();
        AppMethodBeat.o(98520);
    }

    OneKeyPlayItemClickListener(OneKeyPlayNewFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(98523);
        Factory factory;
        // The method signature gives the declaring type, parameter types and names, and a void
        // return, matching onItemClick's arguments.
        itemClickStaticPart = (factory = new Factory("OneKeyPlayNewFragment.java", OneKeyPlayItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.OneKeyPlayNewFragment$3",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 102);
        AppMethodBeat.o(98523);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            AppMethodBeat.i(98519);
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order here, listener, parent, view, position, id, join point, is the order
            // ItemClickClosure.run reads.
            Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            // The aspect receives the closure and runs the click through it, which ends in
            // handleItemClick.
            aspect.aroundOnItemClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(98519);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keeps the compiler satisfied while the original
            // Throwable propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleItemClick(OneKeyPlayItemClickListener listener, AdapterView parent, View view, int position,
            long id, JoinPoint joinPoint) {
        AppMethodBeat.i(98522);
        // The click is reported to PluginAgent before the fragment's state is checked.
        PluginAgent.aspectOf().onItemLick(joinPoint);
        if (listener.fragment.playerController != null && listener.fragment.playListData != null) {
            AppMethodBeat.o(98522);
            return;
        }
        AppMethodBeat.o(98522);
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
     * it is without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

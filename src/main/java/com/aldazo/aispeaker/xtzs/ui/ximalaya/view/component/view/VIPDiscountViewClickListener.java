/*
 * Handles clicks on a VIPDiscountView by routing them through an AspectJ around advice. The class
 * initializer builds the join point static part once. Each onClick builds a JoinPoint from it,
 * wraps the listener, view and join point in a VIPDiscountViewClickClosure, and passes that to
 * ViewClickAspect.aroundOnClick. When the closure runs, handleDiscountClick reports the join point
 * to PluginAgent and then opens a ContainsFragmentActivity hosting DiscountListFragment.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Intent;
import android.view.View;

import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.DiscountListFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VIPDiscountViewClickListener implements View.OnClickListener {
    /**
     * Set once during class initialization by initJoinPoints. Every onClick reuses it to build its
     * JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final VIPDiscountView discountView;

    VIPDiscountViewClickListener(VIPDiscountView discountView) {
        this.discountView = discountView;
    }

    static {
        AppMethodBeat.i(108108);
        initJoinPoints();
        AppMethodBeat.o(108108);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(108110);
        Factory factory = new Factory("VIPDiscountView.java", VIPDiscountViewClickListener.class);
        // The signature strings name the onClick(View) method whose execution this join point
        // represents.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VIPDiscountView$1", "android.view.View", "v", "", "void"), 88);
        AppMethodBeat.o(108110);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(108107);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The state array order (this, v, joinPoint) must match the indices that
            // VIPDiscountViewClickClosure.run casts. The click body runs only if the aspect
            // proceeds with this closure.
            aspect.aroundOnClick(new VIPDiscountViewClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(108107);
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked ones included, propagates unchanged even
            // though onClick declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    static final void handleDiscountClick(VIPDiscountViewClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(108109);
        // PluginAgent sees the click before the activity starts, so it is reported even if
        // startActivity throws.
        PluginAgent.aspectOf().onClick(joinPoint);
        // The intent uses the discount view's context and fragmentTag, and the activity id travels
        // as the extra EXTRA_ACTIVITY_ID.
        Intent intent = ContainsFragmentActivity.getStartIntent(listener.discountView.getContext(), DiscountListFragment.class, listener.discountView.fragmentTag);
        intent.putExtra("EXTRA_ACTIVITY_ID", listener.discountView.activityId);
        listener.discountView.getContext().startActivity(intent);
        AppMethodBeat.o(108109);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails. The original throwable is thrown as it
        // is, and the method never returns normally.
        throw (T) thrown;
    }
}

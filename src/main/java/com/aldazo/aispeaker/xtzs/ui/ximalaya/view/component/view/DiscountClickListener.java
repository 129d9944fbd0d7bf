/*
 * Click listener for a DiscountView that opens the discount list screen. onClick builds an AspectJ
 * join point from the static part prepared in the static initializer. It then hands a
 * DiscountClosure holding this listener, the clicked view and that join point to
 * ViewClickAspect.aroundOnClick. handleClick reports the join point to PluginAgent and starts a
 * ContainsFragmentActivity hosting DiscountListFragment, titled with the view's title and carrying
 * its activity id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Intent;
import android.view.View;

import app.aspect.ViewClickAspect;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.DiscountListFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiscountClickListener implements View.OnClickListener {
  /**
   * Declared above the static block, so this null initializer runs first and the value set by
   * initPointcut is not overwritten afterwards.
   */
  private static JoinPoint.StaticPart pointcut = null;
  final DiscountView discountView;

  DiscountClickListener(DiscountView discountView) {
    this.discountView = discountView;
  }

  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(92621);
      JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
      // The closure's state array is ordered listener, clicked view, join point.
      ViewClickAspect.getInstance().aroundOnClick(new DiscountClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(92621);
    } catch (Throwable thrown) {
      // The caught throwable is rethrown unchanged, checked or not, so onClick needs no throws
      // clause and nothing is wrapped.
      throw sneakyThrow(thrown);
    }
  }

  static final void handleClick(DiscountClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(92625);
    PluginAgent.aspectOf().onClick(joinPoint);
    Intent intent = ContainsFragmentActivity.getStartIntent(listener.discountView.getContext(), DiscountListFragment.class, listener.discountView.title);
    // The activity id travels as the EXTRA_ACTIVITY_ID extra, alongside the title passed to
    // getStartIntent.
    intent.putExtra("EXTRA_ACTIVITY_ID", listener.discountView.activityId);
    listener.discountView.getContext().startActivity(intent);
    AppMethodBeat.o(92625);
  }

  private static void initPointcut() {
    AppMethodBeat.i(92627);
    Factory factory = new Factory("DiscountView.java", DiscountClickListener.class);
    pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DiscountView$1", "android.view.View", "v", "", "void"), 79);
    AppMethodBeat.o(92627);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    AppMethodBeat.i(92623);
    initPointcut();
    AppMethodBeat.o(92623);
  }
}

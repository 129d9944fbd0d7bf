/*
 * Routes a click through ViewClickAspect's around advice before the real handler runs. onClick
 * builds an AspectJ JoinPoint for the click, packs it with this listener and the view into a
 * BackwardClickClosure, and hands the linked closure to aroundOnClick. When the advice proceeds,
 * the closure calls onClickBody, which reports the JoinPoint to PluginAgent and then calls
 * backCtrl on the activity's mPresenter. The static JoinPoint part is built once, at class
 * initialization, and every click shares it.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackwardClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MiniPlayerScreenActivity activity;

  BackwardClickListener(MiniPlayerScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(32756);
      // onClickStaticPart is assigned in the static block, which finishes before any instance can exist.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      Object[] args = new Object[] { this, view, joinPoint };
      // linkClosureAndJoinPoint returns the ProceedingJoinPoint bound to this closure, and
      // proceeding on it invokes the closure's run.
      viewClickAspect.aroundOnClick(new BackwardClickClosure(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(32756);
    } catch (Throwable thrown) {
      // Any throwable from the advice or from the body leaves onClick as it is, unwrapped, checked
      // exceptions included.
      throw rethrow(thrown);
    }
  }
  
  static final void onClickBody(BackwardClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(32759);
    PluginAgent.aspectOf().onClick(joinPoint);
    listener.activity.mPresenter.backCtrl();
    AppMethodBeat.o(32759);
  }
  
  static {
    AppMethodBeat.i(32757);
    initJoinPoints();
    AppMethodBeat.o(32757);
  }
  
  private static void initJoinPoints() {
    AppMethodBeat.i(32760);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", BackwardClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$12", "android.view.View", "v", "", "void"), 602);
    AppMethodBeat.o(32760);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Routes a click through ViewClickAspect's around advice before opening a sheet. onClick builds an
 * AspectJ JoinPoint for the click, wraps it with this listener and the view in a
 * SpeedClickClosure, and hands the linked closure to aroundOnClick. When the advice proceeds, the
 * closure calls onClickBody, which ends in MiniPlayerScreenActivity.showSpeedSheet for the stored
 * activity. The join point's static part is built once, at class initialization, and shared by
 * every click.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SpeedClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MiniPlayerScreenActivity activity;

  SpeedClickListener(MiniPlayerScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(65653);
      // onClickStaticPart is assigned in the static block, which finishes before any instance can exist.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      Object[] args = new Object[] { this, view, joinPoint };
      // The closure is linked to its ProceedingJoinPoint here; aroundOnClick receives that join
      // point, not the closure itself.
      viewClickAspect.aroundOnClick(new SpeedClickClosure(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(65653);
    } catch (Throwable thrown) {
      // Throwables from aroundOnClick or showSpeedSheet propagate unchanged, including checked
      // ones that onClick does not declare.
      throw rethrow(thrown);
    }
  }
  
  /**
   * Reached only through the closure, so aroundOnClick decides whether a click reaches
   * showSpeedSheet; PluginAgent sees the JoinPoint first.
   */
  static final void onClickBody(SpeedClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(65659);
    PluginAgent.aspectOf().onClick(joinPoint);
    MiniPlayerScreenActivity.showSpeedSheet(listener.activity);
    AppMethodBeat.o(65659);
  }
  
  static {
    AppMethodBeat.i(65655);
    initJoinPoints();
    AppMethodBeat.o(65655);
  }
  
  private static void initJoinPoints() {
    AppMethodBeat.i(65662);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", SpeedClickListener.class);
    // The signature records onClick(View v) returning void on the declaring type given in this
    // string, not on SpeedClickListener.
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$15", "android.view.View", "v", "", "void"), 633);
    AppMethodBeat.o(65662);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

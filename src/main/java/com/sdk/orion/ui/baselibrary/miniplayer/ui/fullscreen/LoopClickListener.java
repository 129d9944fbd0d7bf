/*
 * Routes a click through ViewClickAspect's around advice before the real handler runs. onClick
 * creates an AspectJ JoinPoint for the click, stores it with this listener and the view in a
 * LoopClickClosure, and passes the linked closure to aroundOnClick. Proceeding from the advice
 * reaches onClickBody, which reports the JoinPoint to PluginAgent and then calls loopCtrl on the
 * activity's mPresenter. The static JoinPoint part is set up once, in the static initializer.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoopClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MiniPlayerScreenActivity activity;

  LoopClickListener(MiniPlayerScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(43138);
      // onClickStaticPart is assigned in the static block, which finishes before any instance can exist.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      // The order here (listener, view, JoinPoint) is the order LoopClickClosure.run reads the
      // values back in.
      Object[] args = new Object[] { this, view, joinPoint };
      viewClickAspect.aroundOnClick(new LoopClickClosure(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(43138);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  static final void onClickBody(LoopClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(43140);
    PluginAgent.aspectOf().onClick(joinPoint);
    listener.activity.mPresenter.loopCtrl();
    AppMethodBeat.o(43140);
  }
  
  static {
    AppMethodBeat.i(43139);
    initJoinPoints();
    AppMethodBeat.o(43139);
  }
  
  private static void initJoinPoints() {
    AppMethodBeat.i(43141);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", LoopClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$16", "android.view.View", "v", "", "void"), 640);
    AppMethodBeat.o(43141);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The RuntimeException return type only lets callers write throw rethrow(...); this method
    // never returns normally.
    throw (T) thrown;
  }
}

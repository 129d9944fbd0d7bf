/*
 * Routes a click through ViewClickAspect's around advice before raising the volume. onClick
 * creates an AspectJ JoinPoint, stores it with this listener and the view in a
 * VolumeUpClickClosure, and passes the linked closure to aroundOnClick. When the advice proceeds,
 * onClickBody reports the JoinPoint to PluginAgent and then calls addVolume on the
 * OrionMiniPlayerStateController singleton. The static JoinPoint part is created once, at class
 * initialization.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VolumeUpClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MiniPlayerScreenActivity activity;

  VolumeUpClickListener(MiniPlayerScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(37114);
      // onClickStaticPart is assigned in the static block, which finishes before any instance can exist.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      Object[] args = new Object[] { this, view, joinPoint };
      viewClickAspect.aroundOnClick(new VolumeUpClickClosure(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(37114);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  static final void onClickBody(VolumeUpClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(37118);
    PluginAgent.aspectOf().onClick(joinPoint);
    // The JoinPoint is reported first, so tracing has already happened if addVolume throws.
    OrionMiniPlayerStateController.getInstance().addVolume();
    AppMethodBeat.o(37118);
  }
  
  static {
    AppMethodBeat.i(37115);
    initJoinPoints();
    AppMethodBeat.o(37115);
  }
  
  private static void initJoinPoints() {
    AppMethodBeat.i(37120);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", VolumeUpClickListener.class);
    // makeSJP tags the static part as a method-execution join point for onClick(View v) on the
    // declaring type named in this string.
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$11", "android.view.View", "v", "", "void"), 595);
    AppMethodBeat.o(37120);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

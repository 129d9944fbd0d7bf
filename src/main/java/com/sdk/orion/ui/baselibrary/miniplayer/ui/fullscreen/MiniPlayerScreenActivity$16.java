package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiniPlayerScreenActivity$16 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final MiniPlayerScreenActivity this$0;

  MiniPlayerScreenActivity$16(MiniPlayerScreenActivity activity) {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(43138);
      // ajc$tjp_0 is assigned in the static block, which finishes before any instance can exist.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      // This order must match the casts in the closure's run method.
      Object[] args = new Object[] { this, view, joinPoint };
      viewClickAspect.aroundOnClick(new MiniPlayerScreenActivity$16$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(43138);
    } catch (Throwable thrown) {
      // onClick cannot declare checked exceptions, so any Throwable is passed on unchanged, not
      // wrapped.
      throw rethrow(thrown);
    }
  }
  
  /**
   * Reached only through the closure, so aroundOnClick decides whether a click reaches loopCtrl.
   */
  static final void onClickBody(MiniPlayerScreenActivity$16 listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(43140);
    PluginAgent.aspectOf().onClick(joinPoint);
    listener.this$0.mPresenter.loopCtrl();
    AppMethodBeat.o(43140);
  }
  
  static {
    AppMethodBeat.i(43139);
    ajc$preClinit();
    AppMethodBeat.o(43139);
  }
  
  private static void ajc$preClinit() {
    AppMethodBeat.i(43141);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", MiniPlayerScreenActivity$16.class);
    // The signature names this class's onClick taking View v and returning void; keep it in step
    // with that method.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$16", "android.view.View", "v", "", "void"), 640);
    AppMethodBeat.o(43141);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiniPlayerScreenActivity$12 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final MiniPlayerScreenActivity this$0;

  MiniPlayerScreenActivity$12(MiniPlayerScreenActivity activity) {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(32756);
      // ajc$tjp_0 is assigned in the static block, which finishes before any instance can exist.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      // This order must match the casts in the closure's run method.
      Object[] args = new Object[] { this, view, joinPoint };
      viewClickAspect.aroundOnClick(new MiniPlayerScreenActivity$12$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(32756);
    } catch (Throwable thrown) {
      // onClick cannot declare checked exceptions, so any Throwable is passed on unchanged, not
      // wrapped.
      throw rethrow(thrown);
    }
  }
  
  /**
   * Reached only through the closure, so aroundOnClick decides whether a click reaches backCtrl.
   */
  static final void onClickBody(MiniPlayerScreenActivity$12 listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(32759);
    PluginAgent.aspectOf().onClick(joinPoint);
    // mPresenter is read at click time, not captured, so it must be set on the activity by then.
    listener.this$0.mPresenter.backCtrl();
    AppMethodBeat.o(32759);
  }
  
  static {
    AppMethodBeat.i(32757);
    ajc$preClinit();
    AppMethodBeat.o(32757);
  }
  
  private static void ajc$preClinit() {
    AppMethodBeat.i(32760);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", MiniPlayerScreenActivity$12.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$12", "android.view.View", "v", "", "void"), 602);
    AppMethodBeat.o(32760);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

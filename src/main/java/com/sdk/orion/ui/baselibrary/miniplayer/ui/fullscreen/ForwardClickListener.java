/*
 * Routes a click through ViewClickAspect's around advice before the real handler runs. onClick
 * builds an AspectJ JoinPoint, bundles it with this listener and the view in a
 * ForwardClickClosure, and passes the linked closure to aroundOnClick. When the advice proceeds,
 * the closure calls onClickBody, which reports the JoinPoint to PluginAgent and then calls
 * forwardCtrl on the activity's mPresenter. The join point's static part is created once, when the
 * class initializes.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ForwardClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MiniPlayerScreenActivity activity;

  ForwardClickListener(MiniPlayerScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(80802);
      // onClickStaticPart is assigned in the static block, which finishes before any instance can exist.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      Object[] args = new Object[] { this, view, joinPoint };
      viewClickAspect.aroundOnClick(new ForwardClickClosure(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(80802);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  static final void onClickBody(ForwardClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(80806);
    // PluginAgent gets the JoinPoint before forwardCtrl runs, so the click is reported even if
    // forwardCtrl then throws.
    PluginAgent.aspectOf().onClick(joinPoint);
    listener.activity.mPresenter.forwardCtrl();
    AppMethodBeat.o(80806);
  }
  
  static {
    AppMethodBeat.i(80804);
    initJoinPoints();
    AppMethodBeat.o(80804);
  }
  
  private static void initJoinPoints() {
    AppMethodBeat.i(80808);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", ForwardClickListener.class);
    // The method signature names the declaring type given in this string, not
    // ForwardClickListener, so that is the type the join point reports for each click.
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$13", "android.view.View", "v", "", "void"), 609);
    AppMethodBeat.o(80808);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

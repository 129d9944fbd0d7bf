package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Click listener for the CannotSupportDialog button that routes each click through
 * ViewClickAspect. onClick wraps the listener, the view and a new JoinPoint in a
 * CannotSupportDialogClickClosure for aroundOnClick. When the aspect proceeds, handleClick reports
 * to PluginAgent, dismisses the dialog and then calls onServicesReady if a callback was given.
 * joinPoint is static, set once at class initialization and shared by all instances.
 */
class CannotSupportDialogClickListener implements View.OnClickListener {

  /**
   * Written only by initJoinPoints from the static initializer. A click arriving before class
   * initialization is impossible, so onClick always sees it set.
   */
  private static JoinPoint.StaticPart joinPoint;
  final CannotSupportDialog dialog;

  CannotSupportDialogClickListener(CannotSupportDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    try {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(95674);
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      // The closure casts state[0], state[1] and state[2] to listener, View and JoinPoint, so this
      // array order must be kept.
      ViewClickAspect.getInstance().aroundOnClick(new com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialogClickClosure(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(95674);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(CannotSupportDialogClickListener listener, View v, JoinPoint jp) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(95676);
      PluginAgent.aspectOf().onClick(jp);
      listener.dialog.dismiss();
      // For a dialog made with the one-argument constructor the callback is null, so only the
      // dismiss happens.
      if (listener.dialog.callback != null) listener.dialog.callback.onServicesReady();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(95676);
  }

  static {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(95675);
      initJoinPoints();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(95675);
  }

  private static void initJoinPoints() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(95678);
      Factory factory = new Factory("CannotSupportDialog.java", com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialogClickListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialog$1", "android.view.View", "v", "", "void"), 42);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(95678);
  }

  // Rethrows without wrapping, since onClick cannot declare checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

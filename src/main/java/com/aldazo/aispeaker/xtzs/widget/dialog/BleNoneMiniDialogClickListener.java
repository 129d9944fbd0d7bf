/*
 * Click listener for the BleNoneMiniDialog button that sends each click through ViewClickAspect
 * before doing the work. onClick wraps the listener, the view and a fresh JoinPoint in a
 * BleNoneMiniDialogClickClosure and passes it to the aspect's aroundOnClick. When the aspect
 * proceeds, the closure calls handleClick, which reports the click to PluginAgent, dismisses the
 * dialog and fires the dialog's callback. The static joinPoint is built once when the class
 * initializes and is shared by every instance.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BleNoneMiniDialogClickListener implements View.OnClickListener {

  /**
   * Set only by initJoinPoints during class initialization and read by every onClick call to build
   * that click's JoinPoint.
   */
  private static JoinPoint.StaticPart joinPoint;
  final BleNoneMiniDialog dialog;

  BleNoneMiniDialogClickListener(BleNoneMiniDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    try {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104242);
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      // The state array order must match the casts in BleNoneMiniDialogClickClosure.run, or that
      // cast fails.
      ViewClickAspect.getInstance().aroundOnClick(new com.aldazo.aispeaker.xtzs.widget.dialog.BleNoneMiniDialogClickClosure(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104242);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(BleNoneMiniDialogClickListener listener, View v, JoinPoint jp) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104244);
      PluginAgent.aspectOf().onClick(jp);
      listener.dialog.dismiss();
      // The callback runs only after dismiss and is skipped when the dialog was built with a null
      // listener.
      if (listener.dialog.callback != null) listener.dialog.callback.onServicesReady();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104244);
  }

  static {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104243);
      // Because this runs at class initialization, joinPoint is set before any instance can
      // receive a click.
      initJoinPoints();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104243);
  }

  private static void initJoinPoints() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104246);
      Factory factory = new Factory("BleNoneMiniDialog.java", com.aldazo.aispeaker.xtzs.widget.dialog.BleNoneMiniDialogClickListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.dialog.BleNoneMiniDialog$1", "android.view.View", "v", "", "void"), 39);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104246);
  }

  // Rethrows without wrapping, since onClick cannot declare checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

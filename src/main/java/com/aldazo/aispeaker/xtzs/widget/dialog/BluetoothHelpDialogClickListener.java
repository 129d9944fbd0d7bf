package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Click listener for the BluetoothHelpDialog close icon, with each click sent through
 * ViewClickAspect. onClick builds a JoinPoint from the shared static part and packs it, with the
 * listener and the view, into a BluetoothHelpDialogClickClosure for aroundOnClick. If the aspect
 * proceeds, the closure calls handleClick, which reports the click to PluginAgent and then
 * dismisses the dialog. The static initializer fills joinPoint before the first instance is used.
 */
class BluetoothHelpDialogClickListener implements View.OnClickListener {

  /**
   * Built once in initJoinPoints and shared by all listeners of this class. Each onClick combines
   * it with this and the view into a new JoinPoint.
   */
  private static JoinPoint.StaticPart joinPoint;
  final BluetoothHelpDialog dialog;

  BluetoothHelpDialogClickListener(BluetoothHelpDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    try {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104264);
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      // The order listener, view, JoinPoint has to match the indexes
      // BluetoothHelpDialogClickClosure.run reads.
      ViewClickAspect.getInstance().aroundOnClick(new com.aldazo.aispeaker.xtzs.widget.dialog.BluetoothHelpDialogClickClosure(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104264);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(BluetoothHelpDialogClickListener listener, View v, JoinPoint jp) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104266);
      PluginAgent.aspectOf().onClick(jp);
      // Dismissing is the whole effect. The PluginAgent report above always comes first.
      listener.dialog.dismiss();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104266);
  }

  static {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104265);
      initJoinPoints();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104265);
  }

  private static void initJoinPoints() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(104267);
      Factory factory = new Factory("BluetoothHelpDialog.java", com.aldazo.aispeaker.xtzs.widget.dialog.BluetoothHelpDialogClickListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.dialog.BluetoothHelpDialog$1", "android.view.View", "v", "", "void"), 32);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(104267);
  }

  // Rethrows without wrapping, since onClick cannot declare checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

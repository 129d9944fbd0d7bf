package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Click listener for the ContentTopSpeakerListDialog mask area that routes each click through
 * ViewClickAspect. onClick builds a JoinPoint from the shared static part and hands a
 * ContentTopSpeakerListDialogClickClosure holding the listener, the view and that JoinPoint to
 * aroundOnClick. When the aspect proceeds, handleClick reports to PluginAgent and dismisses the
 * dialog. The static initializer sets joinPoint once for all instances.
 */
class ContentTopSpeakerListDialogClickListener implements View.OnClickListener {

  /**
   * Assigned only in initJoinPoints during class initialization. Every onClick reads it to make a
   * new JoinPoint.
   */
  private static JoinPoint.StaticPart joinPoint;
  final ContentTopSpeakerListDialog dialog;

  ContentTopSpeakerListDialogClickListener(ContentTopSpeakerListDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    try {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(106159);
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      // This array order is the contract with ContentTopSpeakerListDialogClickClosure.run, which
      // casts index 0 to the listener, 1 to the View and 2 to the JoinPoint.
      ViewClickAspect.getInstance().aroundOnClick(new com.aldazo.aispeaker.xtzs.widget.dialog.ContentTopSpeakerListDialogClickClosure(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(106159);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(ContentTopSpeakerListDialogClickListener listener, View v, JoinPoint jp) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(106161);
      PluginAgent.aspectOf().onClick(jp);
      // The only effect of tapping the mask is dismissal, after the PluginAgent report.
      listener.dialog.dismiss();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(106161);
  }

  static {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(106160);
      initJoinPoints();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(106160);
  }

  private static void initJoinPoints() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(106163);
      Factory factory = new Factory("ContentTopSpeakerListDialog.java", com.aldazo.aispeaker.xtzs.widget.dialog.ContentTopSpeakerListDialogClickListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.dialog.ContentTopSpeakerListDialog$1", "android.view.View", "v", "", "void"), 91);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(106163);
  }

  // Rethrows without wrapping, since onClick cannot declare checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

/*
 * Handles clicks on the LoadingHelper2 retry button and error text. onClick wraps the click in a
 * JoinPoint and a LoadingClickClosure and hands them to ViewClickAspect's around advice. When that
 * advice proceeds, handleClick reports the JoinPoint to PluginAgent, switches the helper back to
 * loading, and then calls its RetryListener if one is set.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadingRetryListener implements View.OnClickListener {
   /**
    * Built once in the static initializer; each click creates a fresh JoinPoint from it.
    */
   private static JoinPoint.StaticPart pointcutPart = null;
   final LoadingHelper2 helper;

   static {
      AppMethodBeat.i(98636);
      initPointcuts();
      AppMethodBeat.o(98636);
   }

   LoadingRetryListener(LoadingHelper2 loadingHelper) {
      this.helper = loadingHelper;
   }

   private static void initPointcuts() {
      AppMethodBeat.i(98638);
      Factory joinPointFactory = new Factory("LoadingHelper.java", LoadingRetryListener.class);
      // The signature names onClick(View) returning void, which matches the method whose execution
      // is wrapped.
      pointcutPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.LoadingHelper$1", "android.view.View", "v", "", "void"), 34);
      AppMethodBeat.o(98638);
   }

   @Override // android.view.View.OnClickListener
   public void onClick(View view) {
      try {
         AppMethodBeat.i(98635);
         JoinPoint joinPoint = Factory.makeJP(pointcutPart, this, this, view);
         ViewClickAspect aspect = ViewClickAspect.getInstance();
         Object[] state = {this, view, joinPoint};
         // Nothing else runs here; handleClick happens only inside the aspect's call to the
         // closure.
         aspect.aroundOnClick(new LoadingClickClosure(state).linkClosureAndJoinPoint(69648));
         AppMethodBeat.o(98635);
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   static final void handleClick(LoadingRetryListener loadingRetryListener, View view, JoinPoint joinPoint) {
      AppMethodBeat.i(98637);
      PluginAgent.aspectOf().onClick(joinPoint);
      // Loading is shown before the callback, so a callback that synchronously shows content or an
      // error overrides the spinner.
      loadingRetryListener.helper.showLoading();
      // With a null RetryListener the spinner still appears, and it stays until other code calls a
      // show method.
      if (loadingRetryListener.helper.retryListener != null) {
         loadingRetryListener.helper.retryListener.onClickRetry();
      }
      AppMethodBeat.o(98637);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}

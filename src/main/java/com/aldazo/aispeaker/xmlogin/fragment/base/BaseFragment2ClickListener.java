/*
 * Click listener that takes a BaseFragment2 back when a view is clicked, with the click routed
 * through AspectJ around advice. The class initializer builds one static join point part, shared
 * by all instances. Each onClick wraps the listener, the view and a fresh join point in a closure
 * and hands it to ViewClickAspect. onClickAdvice holds the body that runs: it reports the click to
 * PluginAgent, then calls goBack on the fragment.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import app.aspect.ViewClickAspect;
import android.view.View;


import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BaseFragment2ClickListener implements View.OnClickListener {
   final BaseFragment2 fragment;
   private static JoinPoint.StaticPart clickJoinPoint;

   static {
      AppMethodBeat.i(28340);
      // This runs once, when the class loads, so clickJoinPoint is set before any onClick builds a
      // join point from it.
      initJoinPoints();
      AppMethodBeat.o(28340);
   }

   BaseFragment2ClickListener(BaseFragment2 fragment) {
      this.fragment = fragment;
   }

   // Builds the static part of the woven onClick join point
   private static void initJoinPoints() {
      AppMethodBeat.i(28345);
      Factory factory = new Factory("BaseFragment2.java", BaseFragment2ClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2$8", "android.view.View", "view", "", "void"), 532);
      AppMethodBeat.o(28345);
   }

   // Original click body, run through the around advice
   static final void onClickAdvice(BaseFragment2ClickListener listener, View view, JoinPoint joinPoint) {
      AppMethodBeat.i(28342);
      PluginAgent.aspectOf().onClick(joinPoint);
      listener.fragment.goBack();
      AppMethodBeat.o(28342);
   }

   @Override
   public void onClick(View view) {
      try {
         AppMethodBeat.i(28338);
         // The join point records this listener as both this and target, with the clicked view as
         // its only argument.
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         ViewClickAspect.aspectOf().aroundOnClick((new NoContentClickAction(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
         AppMethodBeat.o(28338);
      } catch (Throwable thrown) {
         // sneakyRethrow never returns, and throwing its result lets checked throwables from the
         // advice leave onClick without a throws clause.
         throw sneakyRethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

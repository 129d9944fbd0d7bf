/*
 * Retry click listener that puts a BaseFragment back into its loading state and loads its data
 * again, with the click routed through AspectJ around advice. The static join point part is built
 * once, at class load. Each onClick packs the listener, the view and a new join point into a
 * BaseFragmentRetryClickClosure, whose run calls back into onClickAdvice. That body reports the
 * click to PluginAgent, then marks the page LOADING and calls loadData.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import app.aspect.ViewClickAspect;
import android.view.View;


import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BaseFragmentRetryClickListener implements View.OnClickListener {
   final BaseFragment fragment;
   private static JoinPoint.StaticPart clickJoinPoint;

   static {
      AppMethodBeat.i(15111);
      initJoinPoints();
      AppMethodBeat.o(15111);
   }

   BaseFragmentRetryClickListener(BaseFragment fragment) {
      this.fragment = fragment;
   }

   // Builds the static part of the woven onClick join point
   private static void initJoinPoints() {
      AppMethodBeat.i(15117);
      Factory factory = new Factory("BaseFragment.java", BaseFragmentRetryClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment$2", "android.view.View", "v", "", "void"), 895);
      AppMethodBeat.o(15117);
   }

   // Original click body, run through the around advice
   static final void onClickAdvice(BaseFragmentRetryClickListener listener, View view, JoinPoint joinPoint) {
      AppMethodBeat.i(15114);
      PluginAgent.aspectOf().onClick(joinPoint);
      // The page is marked LOADING first, and only then is the load started.
      listener.fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.LOADING);
      listener.fragment.loadData();
      AppMethodBeat.o(15114);
   }

   @Override
   public void onClick(View view) {
      try {
         AppMethodBeat.i(15109);
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         // The array order must match the casts in BaseFragmentRetryClickClosure.run: listener at
         // 0, view at 1, join point at 2.
         ViewClickAspect.aspectOf().aroundOnClick((new BaseFragmentRetryClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
         AppMethodBeat.o(15109);
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

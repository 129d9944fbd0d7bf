/*
 * Closure that the click around advice invokes to run BaseFragmentClickListener's click body. Its
 * state array must hold, in this order, the listener, the clicked view and the join point. run
 * ignores its own argument and returns null.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class BaseFragmentClickClosure extends AroundClosure {
   public BaseFragmentClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      AppMethodBeat.i(11316);
      Object[] state = this.state;
      BaseFragmentClickListener.onClickAdvice((BaseFragmentClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      AppMethodBeat.o(11316);
      return null;
   }
}

/*
 * Lets ViewClickAspect run the second news row's click later: run ignores its own argument and
 * unpacks the listener, view and join point from state to call
 * SecondNewsClickListener.onClickAroundBody.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondNewsClickClosure extends AroundClosure {
  public SecondNewsClickClosure (Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(5187);
    // The casts rely on the exact order in which onClick filled the state array.
    SecondNewsClickListener.onClickAroundBody((SecondNewsClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    AppMethodBeat.o(5187);
    return null;
  }
}

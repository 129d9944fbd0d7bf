/*
 * Lets ViewClickAspect run the first news row's click later: run ignores its own argument and
 * unpacks the listener, view and join point from state to call
 * FirstNewsClickListener.onClickAroundBody.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstNewsClickClosure extends AroundClosure {
  public FirstNewsClickClosure (Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(6587);
    // The casts rely on the exact order in which onClick filled the state array.
    FirstNewsClickListener.onClickAroundBody((FirstNewsClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    AppMethodBeat.o(6587);
    return null;
  }
}

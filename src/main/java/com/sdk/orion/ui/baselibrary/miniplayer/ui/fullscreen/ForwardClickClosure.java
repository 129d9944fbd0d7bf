/*
 * Lets ViewClickAspect's around advice carry out a ForwardClickListener click by calling that
 * listener's onClickBody.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForwardClickClosure extends AroundClosure {
  public ForwardClickClosure(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(50992);
    Object[] state = this.state;
    // The casts rely on ForwardClickListener.onClick packing listener, view and JoinPoint in this
    // order; run's args are not read.
    ForwardClickListener.onClickBody((ForwardClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    AppMethodBeat.o(50992);
    return null;
  }
}

/*
 * Lets ViewClickAspect's around advice carry out a SpeedClickListener click by calling that
 * listener's onClickBody.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeedClickClosure extends AroundClosure {
  public SpeedClickClosure(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(66091);
    Object[] state = this.state;
    // Index 0 is the listener, 1 the view and 2 the JoinPoint, matching
    // SpeedClickListener.onClick; run ignores its args.
    SpeedClickListener.onClickBody((SpeedClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    AppMethodBeat.o(66091);
    return null;
  }
}

package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its args parameter and reads the state array, whose order listener, View, JoinPoint
 * must match onClick.
 */
public class MiniPlayerScreenActivity$13$AjcClosure1 extends AroundClosure {
  public MiniPlayerScreenActivity$13$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(50992);
    Object[] state = this.state;
    MiniPlayerScreenActivity$13.onClickBody((MiniPlayerScreenActivity$13)state[0], (View)state[1], (JoinPoint)state[2]);
    AppMethodBeat.o(50992);
    return null;
  }
}

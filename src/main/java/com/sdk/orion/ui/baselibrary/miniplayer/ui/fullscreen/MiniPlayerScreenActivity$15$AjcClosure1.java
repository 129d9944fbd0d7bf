package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its args parameter and reads the state array, whose order listener, View, JoinPoint
 * must match onClick.
 */
public class MiniPlayerScreenActivity$15$AjcClosure1 extends AroundClosure {
  public MiniPlayerScreenActivity$15$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(66091);
    Object[] state = this.state;
    MiniPlayerScreenActivity$15.onClickBody((MiniPlayerScreenActivity$15)state[0], (View)state[1], (JoinPoint)state[2]);
    AppMethodBeat.o(66091);
    return null;
  }
}

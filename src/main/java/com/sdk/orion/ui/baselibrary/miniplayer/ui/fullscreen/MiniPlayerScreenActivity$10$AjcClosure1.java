package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its args parameter and reads the state array, whose order listener, View, JoinPoint
 * must match onClick.
 */
public class MiniPlayerScreenActivity$10$AjcClosure1 extends AroundClosure {
  public MiniPlayerScreenActivity$10$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(59511);
    Object[] state = this.state;
    MiniPlayerScreenActivity$10.onClickBody((MiniPlayerScreenActivity$10)state[0], (View)state[1], (JoinPoint)state[2]);
    AppMethodBeat.o(59511);
    return null;
  }
}

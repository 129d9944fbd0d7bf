/*
 * Packages a LoadingRetryListener click as an AspectJ around-closure; run ignores its arguments,
 * forwards the saved listener, clicked View and JoinPoint to LoadingRetryListener.handleClick, and
 * returns null.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadingClickClosure extends AroundClosure {

  public LoadingClickClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    AppMethodBeat.i(98639);
    Object[] state = this.state;
    LoadingRetryListener.handleClick((LoadingRetryListener) state[0], (View) state[1],
        (JoinPoint) state[2]);
    AppMethodBeat.o(98639);
    return null;
  }
}

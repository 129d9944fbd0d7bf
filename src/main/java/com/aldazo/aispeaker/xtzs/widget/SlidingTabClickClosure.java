/*
 * Packages a SlidingTab tab click as an AspectJ around-closure; run ignores its arguments,
 * forwards the saved listener, clicked View and JoinPoint to
 * SlidingTabClickListener.handleTabClick, and returns null.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SlidingTabClickClosure extends AroundClosure {

  public SlidingTabClickClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    AppMethodBeat.i(108513);
    Object[] state = this.state;
    SlidingTabClickListener.handleTabClick((SlidingTabClickListener) state[0],
        (View) state[1], (JoinPoint) state[2]);
    AppMethodBeat.o(108513);
    return null;
  }
}

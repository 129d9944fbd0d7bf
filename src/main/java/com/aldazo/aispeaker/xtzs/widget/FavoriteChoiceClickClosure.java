/*
 * Packages a FavoriteChoiceView click as an AspectJ around-closure: run ignores its arguments,
 * casts the saved state back to view, clicked View and JoinPoint, calls
 * FavoriteChoiceView.handleChoiceClick and returns null.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavoriteChoiceClickClosure extends AroundClosure {

  public FavoriteChoiceClickClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    AppMethodBeat.i(85425);
    Object[] state = this.state;
    FavoriteChoiceView.handleChoiceClick((FavoriteChoiceView) state[0], (View) state[1],
        (JoinPoint) state[2]);
    AppMethodBeat.o(85425);
    return null;
  }
}

/*
 * AspectJ around-closure whose run unpacks its state array as AboutFragment, clicked View and
 * JoinPoint in that order and passes them to AboutFragment.handleViewClick, always returning null.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class LikeClickClosure extends AroundClosure {

  public LikeClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(103289);
    AboutFragment.handleViewClick((AboutFragment) state[0], (View) state[1],
        (org.aspectj.lang.JoinPoint) state[2]);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(103289);
    return null;
  }

}

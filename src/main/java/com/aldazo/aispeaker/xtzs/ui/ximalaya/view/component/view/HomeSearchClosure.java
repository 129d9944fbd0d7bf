/*
 * AspectJ around-closure whose run ignores its args and calls HomeSearchView.handleClick with the
 * search view, clicked View and JoinPoint stored at state slots 0, 1 and 2, returning null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeSearchClosure extends AroundClosure {
  public HomeSearchClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(90358);
    Object[] state = this.state;
    HomeSearchView.handleClick((HomeSearchView) state[0], (View) state[1], (JoinPoint) state[2]);
    AppMethodBeat.o(90358);
    return null;
  }
}

/*
 * Closure that the click around-advice runs for the brand list; it takes the listener, clicked
 * view and join point back out of its state array, in that order, and calls
 * BrandListClickListener.performClick.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandListClickClosure extends AroundClosure {
  public BrandListClickClosure(Object[] state) {
    super(state);
  }
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(42309);
    Object[] state = this.state;
    BrandListClickListener.performClick(((BrandListClickListener) state[0]), ((android.view.View) state[1]), ((JoinPoint) state[2]));
    AppMethodBeat.o(42309);
    return null;
  }
}

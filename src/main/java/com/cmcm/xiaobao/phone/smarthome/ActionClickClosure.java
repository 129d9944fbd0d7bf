/*
 * Closure that the click around-advice runs for the edit-name button; it unpacks the listener,
 * clicked view and join point from its state array, in that order, and calls
 * SmartHomeEditNameClickListener.performClick.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionClickClosure extends AroundClosure {
  public ActionClickClosure(Object[] state) {
    super(state);
  }
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(42321);
    Object[] state = this.state;
    SmartHomeEditNameClickListener.performClick(((SmartHomeEditNameClickListener) state[0]), ((android.view.View) state[1]), ((JoinPoint) state[2]));
    AppMethodBeat.o(42321);
    return null;
  }
}

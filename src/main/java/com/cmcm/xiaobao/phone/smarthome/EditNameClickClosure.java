/*
 * Closure that the click around-advice runs for the rename screen's button; it restores listener,
 * view and join point from its state array, in that order, and calls
 * EditNameClickListener.performClick.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditNameClickClosure extends AroundClosure {
  public EditNameClickClosure(Object[] state) {
    super(state);
  }
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(42451);
    Object[] state = this.state;
    EditNameClickListener.performClick(((EditNameClickListener) state[0]), ((android.view.View) state[1]), ((JoinPoint) state[2]));
    AppMethodBeat.o(42451);
    return null;
  }
}

/*
 * Closure that the click around-advice runs for device rows; it unpacks listener, view and join
 * point from its state array and calls DeviceViewHolderClickListener.performClick, returning null
 * since the click returns void.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceViewHolderClickClosure extends AroundClosure {
  public DeviceViewHolderClickClosure(Object[] state) {
    super(state);
  }
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(25628);
    Object[] state = this.state;
    DeviceViewHolderClickListener.performClick(((DeviceViewHolderClickListener) state[0]), ((android.view.View) state[1]), ((JoinPoint) state[2]));
    AppMethodBeat.o(25628);
    return null;
  }
}

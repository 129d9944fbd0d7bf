/*
 * AspectJ around-closure that unpacks a VIPTrackChangeBatchView, the clicked View and the
 * JoinPoint from state slots 0 to 2 and passes them to VIPTrackChangeBatchView.handleClick; args
 * are ignored and null is returned.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VIPTrackChangeBatchClosure extends AroundClosure {
  public VIPTrackChangeBatchClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(88053);
    Object[] state = this.state;
    VIPTrackChangeBatchView.handleClick((VIPTrackChangeBatchView) state[0], (View) state[1], (JoinPoint) state[2]);
    AppMethodBeat.o(88053);
    return null;
  }
}

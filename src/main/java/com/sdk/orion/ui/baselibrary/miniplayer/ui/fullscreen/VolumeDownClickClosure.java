/*
 * Lets ViewClickAspect's around advice carry out a VolumeDownClickListener click by calling that
 * listener's onClickBody.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VolumeDownClickClosure extends AroundClosure {
  public VolumeDownClickClosure(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(59511);
    Object[] state = this.state;
    // The casts depend on VolumeDownClickListener.onClick filling the state array as listener,
    // view, JoinPoint; run's own args are not read.
    VolumeDownClickListener.onClickBody((VolumeDownClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    AppMethodBeat.o(59511);
    return null;
  }
}

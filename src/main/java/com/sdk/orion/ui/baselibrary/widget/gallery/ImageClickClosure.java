/*
 * AspectJ closure that lets the click aspect run the real click body. Its state array holds the
 * listener, the clicked view and the join point, and run unpacks them and calls
 * onClickAroundBody0.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageClickClosure extends AroundClosure {

  public ImageClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(33995);
    Object[] state = this.state;
    ImageClickListener.onClickAroundBody0((ImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    AppMethodBeat.o(33995);
    // The click body returns nothing, so null goes back to the advice.
    return null;
  }
}

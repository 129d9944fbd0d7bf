/*
 * Packages the panel inflation from LoadingHelper2.attachView as an AspectJ around-closure; run
 * unboxes the saved state and returns the view from LoadingHelper2.inflateLoadingLayoutAttached.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LoadingInflateClosure extends AroundClosure {

  public LoadingInflateClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    AppMethodBeat.i(100229);
    Object[] state = this.state;
    // The casts assume attachView's slot order; a mismatch fails here with ClassCastException when
    // the advice proceeds.
    Object object = LoadingHelper2.inflateLoadingLayoutAttached((LoadingHelper2) state[0],
        (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3],
        Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
    AppMethodBeat.o(100229);
    return object;
  }
}

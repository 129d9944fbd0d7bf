/*
 * Packages the panel inflation from LoadingHelper2.attachViewWithFlag as an AspectJ
 * around-closure; run unboxes the saved state and returns the view from
 * LoadingHelper2.inflateLoadingLayout.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LoadingInflateAttachedClosure extends AroundClosure {

  public LoadingInflateAttachedClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    AppMethodBeat.i(100201);
    Object[] state = this.state;
    // The state slots must match the array attachViewWithFlag builds: helper, inflater, boxed
    // layout id, root, boxed attach flag, JoinPoint.
    Object object = LoadingHelper2.inflateLoadingLayout((LoadingHelper2) state[0],
        (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3],
        Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
    AppMethodBeat.o(100201);
    return object;
  }
}

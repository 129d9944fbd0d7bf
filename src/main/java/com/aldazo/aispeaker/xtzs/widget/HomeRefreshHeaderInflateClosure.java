/*
 * Packages a HomeRefreshHeader layout inflation as an AspectJ around-closure; when the advice
 * proceeds, run rebuilds the inflate arguments from the saved state and returns what
 * HomeRefreshHeader.inflateHeaderLayout produces.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeRefreshHeaderInflateClosure extends AroundClosure {

  public HomeRefreshHeaderInflateClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    AppMethodBeat.i(103650);
    Object[] state = this.state;
    // The state order is target, inflater, boxed layout id, root, boxed attach flag, JoinPoint,
    // and it must match the array the caller builds.
    Object object = HomeRefreshHeader.inflateHeaderLayout((HomeRefreshHeader) state[0],
        (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3],
        Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
    AppMethodBeat.o(103650);
    return object;
  }
}

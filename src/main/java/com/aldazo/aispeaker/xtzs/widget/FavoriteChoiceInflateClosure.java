/*
 * Packages a FavoriteChoiceView layout inflation as an AspectJ around-closure, so an around advice
 * decides when the inflate runs; run replays the saved call through
 * FavoriteChoiceView.inflateChoiceLayout and returns the inflated result.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteChoiceInflateClosure extends AroundClosure {

  public FavoriteChoiceInflateClosure(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    AppMethodBeat.i(85429);
    Object[] state = this.state;
    // Slots 2 and 4 hold a boxed int and a boxed boolean, which Conversions unboxes before the
    // call.
    Object object = FavoriteChoiceView.inflateChoiceLayout((FavoriteChoiceView) state[0],
        (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3],
        Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
    AppMethodBeat.o(85429);
    return object;
  }
}

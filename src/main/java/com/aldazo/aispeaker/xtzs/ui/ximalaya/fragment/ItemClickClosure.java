/*
 * Carries one item click from OneKeyPlayItemClickListener through the click aspect: the state
 * array holds the listener, parent, view, boxed position, boxed id and join point, and run unpacks
 * them in that order.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ItemClickClosure extends AroundClosure {
  public ItemClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AppMethodBeat.i(98524);
    // Position and id are unboxed with Conversions; the slot order must match the array built in
    // onItemClick. The call is bracketed by AppMethodBeat.i and .o with the same id, and null is
    // returned since the target is void.
    OneKeyPlayItemClickListener.handleItemClick((OneKeyPlayItemClickListener) this.state[0], (AdapterView) this.state[1],
            (View) this.state[2],
            Conversions.intValue(this.state[3]),
            Conversions.longValue(this.state[4]),
            (JoinPoint) this.state[5]);

    AppMethodBeat.o(98524);
    return null;
  }
}

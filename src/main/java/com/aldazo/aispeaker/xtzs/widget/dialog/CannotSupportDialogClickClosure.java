/*
 * AroundClosure for the CannotSupportDialog button. Its state holds the listener, the clicked View
 * and the JoinPoint at indexes 0, 1 and 2, matching CannotSupportDialogClickListener.onClick. run
 * hands them to that class's static handleClick.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import org.aspectj.runtime.internal.AroundClosure;

public class CannotSupportDialogClickClosure extends AroundClosure {

  public CannotSupportDialogClickClosure(Object[] state) {
    super(state);
  }

  // Runs the listener's click body once the aspect proceeds.
  @Override
  public Object run(Object[] args) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(95672);
      Object[] state = this.state;
      com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialogClickListener.handleClick((com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialogClickListener) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(95672);
      return null;
  }
}

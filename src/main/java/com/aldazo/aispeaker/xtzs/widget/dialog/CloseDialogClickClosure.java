/*
 * AroundClosure for CloseDialog clicks. Its state holds the dialog itself, the clicked View and
 * the JoinPoint at indexes 0, 1 and 2, as built in CloseDialog.onClick. run forwards them to
 * CloseDialog.handleClick.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import org.aspectj.runtime.internal.AroundClosure;

public class CloseDialogClickClosure extends AroundClosure {

  public CloseDialogClickClosure(Object[] state) {
    super(state);
  }

  // Runs the dialog's click body once the aspect proceeds.
  @Override
  public Object run(Object[] args) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101688);
      Object[] state = this.state;
      com.aldazo.aispeaker.xtzs.widget.dialog.CloseDialog.handleClick((com.aldazo.aispeaker.xtzs.widget.dialog.CloseDialog) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101688);
      return null;
  }
}

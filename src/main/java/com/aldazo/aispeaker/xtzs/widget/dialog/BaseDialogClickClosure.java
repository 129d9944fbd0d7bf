/*
 * AspectJ around-closure for CustomDialog clicks. Its state holds the dialog, the clicked View and
 * the JoinPoint, in that order. run unpacks them into CustomDialog.handleOnClick and returns null,
 * because the click body returns nothing.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import org.aspectj.runtime.internal.AroundClosure;

public class BaseDialogClickClosure extends AroundClosure {

  public BaseDialogClickClosure(Object[] state) {
    super(state);
  }

  // Runs the dialog's click body once the aspect proceeds.
  @Override
  public Object run(Object[] args) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(102866);
      Object[] state = this.state;
      CustomDialog.handleOnClick((com.aldazo.aispeaker.xtzs.widget.dialog.CustomDialog) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(102866);
      return null;
  }
}

/*
 * Bottom-anchored, non-cancelable CustomDialog whose tv_cannot_support button is the way out. The
 * button's CannotSupportDialogClickListener dismisses the dialog and then calls the optional
 * BleReadyListener's onServicesReady. There are two constructors: one stores a callback and one
 * leaves it null.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleReadyListener;

public class CannotSupportDialog extends CustomDialog {

  /**
   * Read by CannotSupportDialogClickListener. It stays null when the one-argument constructor is
   * used, and the listener skips the call in that case.
   */
  BleReadyListener callback;

  public CannotSupportDialog(Context context, BleReadyListener callback) {
    super(context);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(107524);
    this.callback = callback;
    setGravity(Gravity.BOTTOM);
    setCancelable(false);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(107524);
  }

  @Override protected void setupViews() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(107526);
      findView(R.id.tv_cannot_support).setOnClickListener(new com.aldazo.aispeaker.xtzs.widget.dialog.CannotSupportDialogClickListener(this));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(107526);
  }

  /**
   * Same gravity and cancel settings as the other constructor, but callback stays null, so a
   * button click only dismisses.
   */
  public CannotSupportDialog(Context context) {
    super(context);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(107525);
    setGravity(Gravity.BOTTOM);
    setCancelable(false);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(107525);
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_cannot_support;
  }
}

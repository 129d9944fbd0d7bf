/*
 * Bottom-anchored, non-cancelable CustomDialog with a single button, tv_ble_none_mini, as its way
 * out. The button's BleNoneMiniDialogClickListener dismisses the dialog and then notifies the
 * BleReadyListener passed to the constructor, if that listener is not null.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleReadyListener;

public class BleNoneMiniDialog extends CustomDialog {

  /**
   * Package-private so BleNoneMiniDialogClickListener can read it. It may be null, and the
   * listener checks for that before calling it.
   */
  BleReadyListener callback;

  public BleNoneMiniDialog(Context context, BleReadyListener callback) {
    super(context);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(99885);
    this.callback = callback;
    setGravity(Gravity.BOTTOM);
    setCancelable(false);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(99885);
  }

  @Override protected void setupViews() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(99887);
      findView(R.id.tv_ble_none_mini).setOnClickListener(new com.aldazo.aispeaker.xtzs.widget.dialog.BleNoneMiniDialogClickListener(this));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(99887);
  }

  @Override protected int getLayoutId() {
      return R.layout.dialog_ble_none_mini;
  }
}

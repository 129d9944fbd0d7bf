/*
 * Bottom-anchored, non-cancelable help dialog whose close icon, iv_close_view, dismisses it
 * through BluetoothHelpDialogClickListener. It takes no callback, so closing it has no other
 * effect.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.aldazo.aispeaker.app.R;

public class BluetoothHelpDialog extends CustomDialog {

  public BluetoothHelpDialog(Context context) {
    super(context);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101861);
    setGravity(Gravity.BOTTOM);
    // With cancel off, the back key does not close it, so the close icon is the only exit.
    setCancelable(false);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101861);
  }

  @Override protected void setupViews() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101863);
      findView(R.id.iv_close_view).setOnClickListener(new com.aldazo.aispeaker.xtzs.widget.dialog.BluetoothHelpDialogClickListener(this));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101863);
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_blueth_empty;
  }
}

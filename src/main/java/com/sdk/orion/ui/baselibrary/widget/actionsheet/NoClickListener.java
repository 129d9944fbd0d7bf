/*
 * Cancel-button handler that closes the sheet's dialog without calling its OK listener.
 */
package com.sdk.orion.ui.baselibrary.widget.actionsheet;

import android.view.View;

class NoClickListener implements View.OnClickListener {
  final NormalActionSheet sheet;

  NoClickListener(NormalActionSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View v) {
    sheet.mDialog.dismiss();
  }
}

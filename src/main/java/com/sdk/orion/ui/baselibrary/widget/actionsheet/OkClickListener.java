/*
 * OK-button handler that passes the sheet's current selection array to its listener, if one is
 * set, and then dismisses the dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.actionsheet;

import android.view.View;

class OkClickListener implements View.OnClickListener {
  final NormalActionSheet sheet;

  OkClickListener(NormalActionSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View v) {
    if (sheet.listener != null) {
      sheet.listener.onClick(sheet.adapter.getIsSelected());
    }
    sheet.mDialog.dismiss();
  }
}

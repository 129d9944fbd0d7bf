/*
 * A dialog button action whose click does nothing; the dialog and the button index are ignored.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final BaseWebViewFragment fragment;

    EmptyDialogClickListener(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

package com.aldazo.aispeaker.xmlogin.manager;

import android.content.DialogInterface;

/**
 * A closed login dialog takes the login's progress dialog with it.
 */
class LoginDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        LoginManager.cancelProgressDialog();
    }
}

/*
 * Builds and shows a platform AlertDialog with the stored title and message and the system OK and
 * Cancel labels. setOnShowListener and handleCallback only store their arguments in
 * package-private fields. The dialog's own show listener is a DialogShowListener that receives
 * this object and sits in the same package as those fields.
 */
package com.huawei.updatesdk.service.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 更新提示框：确定与取消交给 ButtonCallback
 */
public class BaseAlertDialog {
    private final Context context;
    private final String title;
    private final CharSequence message;
    DialogInterface.OnShowListener showListener;
    ButtonCallback callback;

    public BaseAlertDialog(Context context, String title, CharSequence message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
    }

    public void handleCallback(ButtonCallback buttonCallback) {
        callback = buttonCallback;
    }

    public AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new DialogShowListener(this));
        dialog.show();
        return dialog;
    }
}

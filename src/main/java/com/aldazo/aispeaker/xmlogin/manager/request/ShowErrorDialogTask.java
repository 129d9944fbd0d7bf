/*
 * Runnable that shows a RequestError as a dialog on the given activity, setting the title,
 * description and button texts only when they are non-empty. A confirm text gives the OK button a
 * DialogConfirmListener that opens the error's URL. The error must be non-null, because it is read
 * without a check.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.app.Activity;
import android.text.TextUtils;

import com.aldazo.aispeaker.xmlogin.model.RequestError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ShowErrorDialogTask implements Runnable {
    final Activity activity;

    final RequestError error;


    ShowErrorDialogTask(Activity activity, RequestError requestError) {
        this.activity = activity;
        this.error = requestError;
    }

    @Override
    public void run() {
        AppMethodBeat.i(21539);
        com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder dialogBuilder = new com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder(this.activity);
        if (!TextUtils.isEmpty(this.error.getTitle())) {
            dialogBuilder.setTitle(this.error.getTitle());
        }
        if (!TextUtils.isEmpty(this.error.getDescription())) {
            dialogBuilder.setMessage(this.error.getDescription());
        }
        // i counts the configured buttons, and OK and cancel are both shown only when it reaches
        // 2. For example, cancel text without confirm text gives i = 1 and shows OK only.
        int i = 0;
        if (!TextUtils.isEmpty(this.error.getConfirmButtonText())) {
            dialogBuilder.setOkButton(this.error.getConfirmButtonText(), new DialogConfirmListener(this));
            i = 1;
        }
        if (this.error.isHasCancelButton() && !TextUtils.isEmpty(this.error.getCancelButtonText())) {
            i++;
            dialogBuilder.setCancelButton(this.error.getCancelButtonText(), null);
        }
        if (i == 2) {
            dialogBuilder.showOkAndCancel();
        } else {
            dialogBuilder.showOkOnly();
        }
        AppMethodBeat.o(21539);
    }
}

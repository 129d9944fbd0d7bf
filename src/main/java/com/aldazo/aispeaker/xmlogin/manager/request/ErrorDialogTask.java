/*
 * Runnable that shows a dialog for a RequestError on the given activity, using the error's title
 * and description only when they are non-empty. A null error shows nothing. Unlike
 * ShowErrorDialogTask, it sets no OK button text or listener.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.app.Activity;
import android.text.TextUtils;

import com.aldazo.aispeaker.xmlogin.model.RequestError;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 错误dialog执行器
 */
final class ErrorDialogTask implements Runnable {
    final Activity activity;

    final RequestError error;


    ErrorDialogTask(RequestError requestError, Activity activity) {
        this.error = requestError;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(11211);
        if (this.error == null) {
            AppMethodBeat.o(11211);
            return;
        }
        com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder dialogBuilder = new com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder(this.activity);
        if (!TextUtils.isEmpty(this.error.getTitle())) {
            dialogBuilder.setTitle(this.error.getTitle());
        }
        if (!TextUtils.isEmpty(this.error.getDescription())) {
            dialogBuilder.setMessage(this.error.getDescription());
        }
        // i counts the extra buttons. It becomes 1 only when the error asks for a cancel button
        // and also supplies its text, so hasCancelButton true with empty text still gives OK only.
        int i = 0;
        if (this.error.isHasCancelButton() && !TextUtils.isEmpty(this.error.getCancelButtonText())) {
            i = 1;
            dialogBuilder.setCancelButton(this.error.getCancelButtonText(), null);
        }
        if (i > 0) {
            dialogBuilder.showOkAndCancel();
        } else {
            dialogBuilder.showOkOnly();
        }
        AppMethodBeat.o(11211);
    }
}

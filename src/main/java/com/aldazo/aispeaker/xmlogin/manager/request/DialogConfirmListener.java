/*
 * Confirm-button action for the dialog built by ShowErrorDialogTask: pressing OK passes the URL of
 * that task's RequestError to CommonRequestM.openErrorUrl.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DialogConfirmListener implements com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder.ActionListener {
    final ShowErrorDialogTask dialogTask;


    DialogConfirmListener(ShowErrorDialogTask showErrorDialogTask) {
        this.dialogTask = showErrorDialogTask;
    }

    @Override
    public void onConfirm() {
        AppMethodBeat.i(11061);
        // The error is read through the task, so the task must hold a non-null error.
        com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM.openErrorUrl(this.dialogTask.error.getUrl());
        AppMethodBeat.o(11061);
    }
}

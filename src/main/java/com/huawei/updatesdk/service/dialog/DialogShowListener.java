/*
 * When the dialog appears, hooks its positive and negative buttons to listeners that forward
 * clicks to the owning BaseAlertDialog's callback. It then passes the show event on to the owner's
 * own showListener. AlertDialog buttons are only available once the dialog has been shown, so the
 * hooking happens here.
 */
package com.huawei.updatesdk.service.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DialogShowListener implements DialogInterface.OnShowListener {
    final BaseAlertDialog owner;

    DialogShowListener(BaseAlertDialog baseAlertDialog) {
        this.owner = baseAlertDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AppMethodBeat.i(60910);
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        // The dialog must have a positive button, because this line has no null check; the
        // negative button is optional and checked.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PositiveButtonListener(this));
        Button button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button != null) {
            button.setOnClickListener(new NegativeButtonListener(this));
        }
        // The owner's listener runs last, so it sees the buttons already hooked.
        if (this.owner.showListener != null) {
            this.owner.showListener.onShow(dialogInterface);
        }
        AppMethodBeat.o(60910);
    }
}

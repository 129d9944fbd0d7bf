/*
 * Dialog button listener that only dismisses the dialog it was clicked in; WakeWordRollback uses
 * it for the cancel choice.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(10432);
        dialog.dismiss();
        AppMethodBeat.o(10432);
    }

}

/*
 * A dialog whose handleCallback confirms at once: it calls onPositiveClick on the given callback
 * as if the user had pressed the positive button, then logs a warning. A null callback only logs.
 */
package com.huawei.updatesdk.service.dialog;

import android.content.Context;

import com.huawei.updatesdk.support.base.log.core.impl.Logger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DumbAlertDialog extends BaseAlertDialog {
    public DumbAlertDialog(Context context, String title, CharSequence message) {
        super(context, title, message);
    }

    @Override
    public void handleCallback(ButtonCallback buttonCallback) {
        AppMethodBeat.i(61343);
        if (buttonCallback != null) {
            buttonCallback.onPositiveClick();
        }
        Logger.warn("DumbBaseAlertDialog", "nothing to do");
        AppMethodBeat.o(61343);
    }
}

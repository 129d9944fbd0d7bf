package com.aldazo.aispeaker.xtzs.update;

import android.content.Context;
import android.content.DialogInterface;

import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

/**
 * The dialog of a new app version (see DialogHelper.createDialog): the upgrade button shows the
 * download's progress.
 */
public class UpgradeDialog extends CommonDialog {

    public UpgradeDialog(Context context) {
        super(context);
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public void setProgress(int progress) {
        getButton(DialogInterface.BUTTON_POSITIVE).setText(progress + "%");
    }
}

/*
 * Extends the SDK's CommonDialog with a layout that adds a picture. It provides setters for that
 * picture and for closing the dialog on outside taps.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.aldazo.aispeaker.app.R;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

/**
 * The two-button dialog with a picture above its title.
 */
public class CommonPicTipsDialog extends CommonDialog {

    public CommonPicTipsDialog(Context context) {
        super(context, R.layout.dialog_common_pic_tips);
    }

    /**
     * The picture view is found in dialog_common_pic_tips, which the constructor passes to
     * CommonDialog.
     */
    public void setPicture(@DrawableRes int picture) {
        ((ImageView) findViewById(R.id.iv_dialog_pic)).setImageResource(picture);
    }

    /**
     * This governs touches outside the window only; back-key cancelling is set separately through
     * setCancelable.
     */
    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }
}

/*
 * Wraps a button's click listener so that the dialog closes right after it runs.
 * XDialog.configButton installs one on each visible button that has a listener.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 按钮点击后自动消失对话框
 *
 */
class DismissingClickListener implements View.OnClickListener {

    final XDialog dialog;
    final View.OnClickListener clickListener;

    DismissingClickListener(XDialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(48537);
        clickListener.onClick(view);
        // Dismiss comes after the wrapped call, so the listener still runs while the dialog is
        // showing.
        dialog.dismiss();
        AppMethodBeat.o(48537);
    }
}

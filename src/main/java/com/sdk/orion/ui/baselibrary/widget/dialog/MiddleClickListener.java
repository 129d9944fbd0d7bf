/*
 * Handles the only button of a dialog built from a one-entry button list. It passes that entry's
 * script to the callback, then dismisses the builder's dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 单个按钮的点击：回调 onMiddleClick 后关闭对话框
 */
class MiddleClickListener implements View.OnClickListener {

    final XDialog.Builder builder;
    final XDialog.XDialogCallback callback;
    final List buttons;


    MiddleClickListener(XDialog.Builder builder, XDialog.XDialogCallback callback, List buttons) {
        this.builder = builder;
        this.callback = callback;
        this.buttons = buttons;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(79311);
        if (callback != null) {
            // Index 0 is the single entry. configButton wraps this listener, so
            // DismissingClickListener calls dismiss once more after this returns.
            callback.onMiddleClick(((XDialog.XDialogBean.ButtonsBean) buttons.get(0)).excuteScript);
        }
        if (builder.mXDialog != null) {
            builder.mXDialog.dismiss();
        }
        AppMethodBeat.o(79311);
    }
}

/*
 * Handles the left button of a dialog built from an XDialogBean. It hands the first button entry's
 * script to the callback, then dismisses the builder's dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 左按钮的点击：回调 onLeftClick 后关闭对话框
 */
class LeftClickListener implements View.OnClickListener {

    final XDialog.Builder builder;
    final XDialog.XDialogCallback callback;
    final List buttons;


    LeftClickListener(XDialog.Builder builder, XDialog.XDialogCallback callback, List buttons) {
        this.builder = builder;
        this.callback = callback;
        this.buttons = buttons;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(32710);
        if (callback != null) {
            // Index 0 is the left entry; parseDialogBean creates this listener only for a
            // two-entry list. The raw List needs the cast to reach the package-private field.
            callback.onLeftClick(((XDialog.XDialogBean.ButtonsBean) buttons.get(0)).excuteScript);
        }
        if (builder.mXDialog != null) {
            builder.mXDialog.dismiss();
        }
        AppMethodBeat.o(32710);
    }
}

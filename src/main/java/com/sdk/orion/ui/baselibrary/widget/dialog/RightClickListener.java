/*
 * Handles the right button of a dialog built from a two-entry button list. It passes the second
 * entry's script to the callback, then dismisses the builder's dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 右按钮的点击：回调 onRightClick 后关闭对话框
 */
class RightClickListener implements View.OnClickListener {

    final XDialog.Builder builder;
    final XDialog.XDialogCallback callback;
    final List buttons;


    RightClickListener(XDialog.Builder builder, XDialog.XDialogCallback callback, List buttons) {
        this.builder = builder;
        this.callback = callback;
        this.buttons = buttons;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(62390);
        if (callback != null) {
            // Index 1 is the right entry and must exist, because this listener is created only
            // when the list holds exactly two entries.
            callback.onRightClick(((XDialog.XDialogBean.ButtonsBean) buttons.get(1)).excuteScript);
        }
        if (builder.mXDialog != null) {
            builder.mXDialog.dismiss();
        }
        AppMethodBeat.o(62390);
    }
}

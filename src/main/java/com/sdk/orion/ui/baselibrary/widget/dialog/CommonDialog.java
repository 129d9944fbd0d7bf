/*
 * Builds a dialog from a layout whose title, message, left button and right button views use fixed
 * ids. It is themed with the library dialog style. The text setters hide any view given empty
 * text. setButton wires a click that reports the button constant to the listener and then
 * dismisses.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;

/**
 * 标题, 内容与左右两个按钮的对话框. 左边是 BUTTON_NEGATIVE, 右边是 BUTTON_POSITIVE, 文字为空的按钮不显示,
 * 点击按钮后关闭.
 * 自定义布局需含有相同 id 的 View.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        this(context, R.layout.orion_sdk_common_dialog);
    }

    public CommonDialog(Context context, @LayoutRes int layoutRes) {
        super(context, R.style.orion_sdk_common_dialog_style);
        setContentView(layoutRes);
    }

    public void setTitle(CharSequence title) {
        setText(R.id.tv_dialog_title, title);
    }

    public void setMessage(CharSequence message) {
        setText(R.id.tv_dialog_message, message);
    }

    public void setButton(final int which, CharSequence text, final DialogInterface.OnClickListener listener) {
        TextView button = getButton(which);
        setText(button.getId(), text);
        // 与 AlertDialog 一样, 点击按钮后对话框关闭
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(CommonDialog.this, which);
            }
            // Dismisses after the listener has run, and also when no listener was given.
            dismiss();
        });
    }

    public TextView getButton(int which) {
        // BUTTON_NEGATIVE maps to the left view; BUTTON_NEUTRAL or any other value gets the right
        // one.
        return findViewById(which == DialogInterface.BUTTON_NEGATIVE ? R.id.tv_dialog_left : R.id.tv_dialog_right);
    }

    public void setButtonColor(int which, @ColorRes int colorRes) {
        getButton(which).setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    private void setText(int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        // A layout without this id turns the title or message setter into a no-op.
        if (textView == null) {
            return;
        }
        textView.setText(text);
        // Empty or null text hides the view, which is how a one-button dialog is made.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

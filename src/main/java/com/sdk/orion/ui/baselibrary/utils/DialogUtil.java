/*
 * Builds dialogs that are fully configured but not shown: a CommonDialog with a title, a message
 * and two buttons, a round-cornered variant without a title built from string resources, and a
 * one-button HintAlertDialog. The shorter overloads fill in a layout and delegate to the
 * layout-taking createAlertDialog, which does all of the CommonDialog setup. Callers must call
 * show themselves.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.HintAlertDialog;

/**
 * 创建 SDK 的各种提示对话框 (未 show)
 */
public class DialogUtil {

    public static CommonDialog createAlertDialog(Context context, String title, String message,
                                                 String leftText, DialogInterface.OnClickListener leftListener,
                                                 String rightText, DialogInterface.OnClickListener rightListener) {
        // Delegates with the SDK's standard dialog layout.
        return createAlertDialog(context, R.layout.orion_sdk_common_dialog, title, message,
                leftText, leftListener, rightText, rightListener);
    }

    public static CommonDialog createAlertDialog(Context context, @LayoutRes int layoutRes, String title, String message,
                                                 String leftText, DialogInterface.OnClickListener leftListener,
                                                 String rightText, DialogInterface.OnClickListener rightListener) {
        CommonDialog dialog = new CommonDialog(context, layoutRes);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The left button is registered under BUTTON_NEGATIVE and the right button under
        // BUTTON_POSITIVE.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, leftText, leftListener);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, rightText, rightListener);
        return dialog;
    }

    /**
     * 圆角的无标题对话框
     */
    public static CommonDialog createRoundAngleAlertDialog(Context context, @StringRes int message,
                                                           @StringRes int leftText, DialogInterface.OnClickListener leftListener,
                                                           @StringRes int rightText, DialogInterface.OnClickListener rightListener) {
        // Resolves the three string resource ids through context before delegating and passes null
        // as the title. Each id must exist, or getString throws Resources.NotFoundException.
        return createAlertDialog(context, R.layout.orion_sdk_round_angle_dialog, null, context.getString(message),
                context.getString(leftText), leftListener, context.getString(rightText), rightListener);
    }

    public static HintAlertDialog createHintAlertDialog(Context context, String message, String buttonText,
                                                        DialogInterface.OnClickListener listener) {
        // Only a positive button is set, so this dialog offers a single action.
        HintAlertDialog dialog = new HintAlertDialog(context);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, listener);
        return dialog;
    }
}

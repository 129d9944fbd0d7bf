/*
 * Builds the app's dialogs from a context, texts and listeners. The privacy agreement goes through
 * its own builder, and the two-button alert goes through the SDK's DialogUtil. The upgrade and
 * picture dialogs are created directly and filled in with a title, a message and buttons.
 * createConfirmDialog and createCommonDialog pass their arguments unchanged to createDialog, so
 * all three produce the same two-button dialog.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.aldazo.aispeaker.xtzs.widget.CommonPicTipsDialog;

import com.aldazo.aispeaker.xtzs.popup.UserPrivacyAgreementDialog;
import com.aldazo.aispeaker.xtzs.update.UpgradeDialog;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

/**
 * Builds the app's dialogs. The two-button dialogs take the left (negative) button first, then the
 * right (positive) one; an empty text hides its button.
 */
public class DialogHelper {

    /**
     * The privacy agreement asked on the first start: agree or disagree, nothing else closes it.
     */
    public static Dialog createPrivacyDialog(Activity activity, DialogInterface.OnClickListener agreeListener,
                                             DialogInterface.OnClickListener disagreeListener) {
        // The agree listener is bound to the positive button and the disagree listener to the
        // negative one, so swapping these two calls would invert the user's answer.
        return new UserPrivacyAgreementDialog.Builder(activity)
                .setPositiveButton(agreeListener)
                .setNegativeButton(disagreeListener)
                .build();
    }

    /**
     * All seven arguments go to the SDK in the same order: first the left text and listener, then
     * the right text and listener.
     */
    public static CommonDialog createDialog(Context context, String title, String message,
                                            String leftText, DialogInterface.OnClickListener leftListener,
                                            String rightText, DialogInterface.OnClickListener rightListener) {
        return DialogUtil.createAlertDialog(context, title, message, leftText, leftListener, rightText, rightListener);
    }

    /**
     * The dialog of a new app version: title and version, what is new, and the upgrade button.
     */
    public static UpgradeDialog createDialog(Context context, String title, String version, String content,
                                             String buttonText, DialogInterface.OnClickListener listener,
                                             boolean cancelable) {
        UpgradeDialog dialog = new UpgradeDialog(context);
        // Title and version are joined with one space, so "新版本" and "1.2.0" give "新版本 1.2.0". A
        // null version is written out as "null" by Java string concatenation.
        dialog.setTitle(title + " " + version);
        dialog.setMessage(content);
        // Only the positive button is set, so this dialog offers a single action.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, listener);
        // When cancelable is false, the back key cannot dismiss the dialog, and the user has to
        // press the button.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Gives the same result as the two-button createDialog, because it passes identical arguments.
     */
    public static CommonDialog createConfirmDialog(Context context, String title, String message,
                                                   String leftText, DialogInterface.OnClickListener leftListener,
                                                   String rightText, DialogInterface.OnClickListener rightListener) {
        return createDialog(context, title, message, leftText, leftListener, rightText, rightListener);
    }

    /**
     * The two-button dialog with a picture; texts are string resources.
     */
    public static CommonPicTipsDialog createPicTipsDialog(Context context, @StringRes int title,
                                                          @StringRes int leftText, DialogInterface.OnClickListener leftListener,
                                                          @StringRes int rightText, DialogInterface.OnClickListener rightListener,
                                                          @DrawableRes int picture, @StringRes int message) {
        CommonPicTipsDialog dialog = new CommonPicTipsDialog(context);
        // Each id is resolved through context.getString, so every id must name an existing string
        // resource or getString throws Resources.NotFoundException.
        dialog.setTitle(context.getString(title));
        dialog.setMessage(context.getString(message));
        dialog.setPicture(picture);
        // The negative button is set before the positive one, matching the left-then-right order
        // of the parameters.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(leftText), leftListener);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(rightText), rightListener);
        return dialog;
    }

    /**
     * A further name for the same two-button dialog; it also delegates unchanged.
     */
    public static CommonDialog createCommonDialog(Context context, String title, String message,
                                                  String leftText, DialogInterface.OnClickListener leftListener,
                                                  String rightText, DialogInterface.OnClickListener rightListener) {
        return createDialog(context, title, message, leftText, leftListener, rightText, rightListener);
    }
}

/*
 * Stand-in for the firework SDK (operation pop-ups, not rebuilt here): the base of the dialogs that
 * the SDK keeps apart from its own pop-ups. Here it is a plain Dialog.
 */
package com.ximalaya.ting.android.firework.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog<T extends Dialog> extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

/*
 * Base for dialog sheets anchored to the bottom-left of the screen. The constructor builds a
 * styled Dialog and forwards its cancel and dismiss events to listeners that can be set later.
 * Subclasses implement builder() to attach their content view, and it must be called before
 * show(). The setters return this so calls can be chained.
 */
package com.sdk.orion.ui.baselibrary.widget.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.sdk.orion.ui.baselibrary.R;

public abstract class ActionSheet {

    protected Context mContext;
    protected Dialog mDialog;
    protected Display mDisplay;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public ActionSheet(Context context) {
        this(context, R.style.Orion_sdk_ActionSheetDialogStyle);
    }

    public ActionSheet(Context context, int style) {
        mContext = context;
        // The default display is kept so that subclasses can read the screen size while building
        // their layout.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();

        mDialog = new Dialog(mContext, style);
        // The wrapper listeners are installed once and read the fields only when an event fires.
        // The listener setters therefore work before or after show, and a null field just drops
        // the event.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnCancelListener != null)
                    mOnCancelListener.onCancel(dialog);
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null)
                    mOnDismissListener.onDismiss(dialog);
            }
        });

        Window dialogWindow = mDialog.getWindow();
        // LEFT|BOTTOM gravity with x and y offsets of zero puts the window flush against the
        // bottom-left corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    public ActionSheet setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null)
            mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置高度
     *
     * @param height
     * @return ActionSheet
     */
    public ActionSheet setDialogHeight(int height) {
        // The height goes straight into the window layout params, so it takes a pixel value or a
        // LayoutParams constant such as MATCH_PARENT.
        Window dialogWindow = mDialog.getWindow();
        LayoutParams lp = dialogWindow.getAttributes();
        lp.height = height;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public abstract ActionSheet builder();

    public ActionSheet setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public ActionSheet setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}

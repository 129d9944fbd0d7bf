/*
 * Confirm handler for abandoning a switch. It dismisses the dialog, passes rollbackType unchanged
 * to WakeWordRollback.rollback, then finishes the activity, in that order.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 确认放弃切换：请求音箱回退到之前的唤醒词并关闭页面
 */
final class RollbackConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * The type is never read here; it only passes through to WakeWordRollback.
     */
    private final int rollbackType;
    private final Activity activity;

    RollbackConfirmClickListener(int rollbackType, Activity activity) {
        this.rollbackType = rollbackType;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        WakeWordRollback.rollback(rollbackType);
        activity.finish();
    }
}

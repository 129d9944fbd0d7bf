/*
 * Asks the user to confirm a wake-word rollback and sends the rollback request through the Orion
 * client. showRollbackDialog builds an alert whose confirm button gets a
 * RollbackConfirmClickListener carrying the rollback type and activity, and whose cancel button
 * only closes the dialog. rollback is the package-level entry that forwards the same type to
 * sendRollbackRequest, which calls rollbackWakeWord.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class WakeWordRollback {

    /**
     * 发送回退请求
     */
    private static void sendRollbackRequest(final int rollbackType) {
        AppMethodBeat.i(10304);
        // A new callback is made for each request; its failure handler is empty, so a failed
        // rollback has no effect here.
        OrionClient.getInstance().rollbackWakeWord(rollbackType, new RollbackCallback());
        AppMethodBeat.o(10304);
    }

    /**
     * 回退唤醒词
     */
    static void rollback(final int rollbackType) {
        AppMethodBeat.i(10306);
        sendRollbackRequest(rollbackType);
        AppMethodBeat.o(10306);
    }

    /**
     * 显示回退确认对话框
     */
    public static void showRollbackDialog(Activity context, final int rollbackType) {
        AppMethodBeat.i(10303);
        // The title is empty, and the confirm listener gets both the rollback type and the
        // activity.
        CommonDialog dialog = DialogUtil.createAlertDialog(context, "",
                context.getString(R.string.orion_sdk_whether_cancel), context.getString(R.string.orion_sdk_broadcast_confirm),
                new RollbackConfirmClickListener(rollbackType, context), context.getString(R.string.orion_sdk_cancel), new DismissClickListener());
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
        // Together with setCancelable(false), this keeps the dialog open until a button is
        // pressed, so outside taps and the back key cannot skip the choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        AppMethodBeat.o(10303);
    }

}

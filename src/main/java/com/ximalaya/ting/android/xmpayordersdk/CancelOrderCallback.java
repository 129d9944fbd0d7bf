/*
 * Handles the server reply to the cancel request sent by CancelDialogListener. On success it drops
 * the order number from the stored list through PayOrderShareHelper, with the activity as the
 * Context; onError does nothing, so after a failed cancel the number stays stored.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class CancelOrderCallback implements IDataCallBack {

    final CancelDialogListener owner;

    CancelOrderCallback(CancelDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(2667);
        PayOrderShareHelper.removeOrderNo(this.owner.activity, this.owner.activity.orderNo);
        AppMethodBeat.o(2667);
    }

    @Override
    public final void onError(int code, String message) {
    }
}

/*
 * Dialog click handler that gives up the current order: it reports result code 2 to the activity's
 * finish listener, asks the server to cancel the order by its number, and closes the activity
 * without waiting, leaving the reply to CancelOrderCallback.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.content.DialogInterface;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    final XmPayOrderActivity activity;

    CancelDialogListener(XmPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(3723);
        if (this.activity.payFinishListener != null) {
            this.activity.payFinishListener.onPayFinish(PayFinishModel.fromCode(2));
        }
        Map<String, String> map = new HashMap();
        // The cancel request carries only the order number, under the key xima_order_no.
        map.put("xima_order_no", this.activity.orderNo);
        CommonRequest.clientCancelOrder(map, new CancelOrderCallback(this));
        this.activity.finish();
        AppMethodBeat.o(3723);
    }
}

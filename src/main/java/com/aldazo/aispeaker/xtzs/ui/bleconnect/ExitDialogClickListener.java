/*
 * Dialog button handler that finishes the connect activity and sends a page-exit trace event for
 * it.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.DialogInterface;

import com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final BleWifiConnectActivity activity;

    ExitDialogClickListener(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(96909);
        this.activity.finish();
        // finish only schedules teardown, so the activity's fields can still be read to build the
        // trace.
        TraceBuilder traceBuilder = new TraceBuilder();
        traceBuilder.sendPageExit(9485);
        traceBuilder.putParam("currPageId", "v217pg1911005");
        // prodId is "2" when productType is 0 and "3" for any other value; for example,
        // productType 1 sends "3".
        traceBuilder.putParam("prodId", this.activity.productType == 0 ? "2" : "3");
        traceBuilder.send();
        AppMethodBeat.o(96909);
    }
}

/*
 * Builds and sends one dialog exposure event for the view when run. It takes the item id and
 * payload from CommonUtils.getExposureInfo, and sends nothing when the id is empty or null.
 */
package com.ximalaya.ting.android.xmtrace;

import android.text.TextUtils;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.util.CommonUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class DialogExposureTask implements Runnable {
    final View view;
    final String viewTag;

    DialogExposureTask(View v, String tag) {
        this.view = v;
        this.viewTag = tag;
    }

    @Override
    public void run() {
        AppMethodBeat.i(36038);
        Object[] exposureInfo = CommonUtils.getExposureInfo(view, viewTag);
        // Slot 0 of the exposure info must be a String or null, or the cast fails.
        String itemId = (String) exposureInfo[0];
        if (TextUtils.isEmpty(itemId)) {
            AppMethodBeat.o(36038);
            return;
        }
        // The event gets slot 1 of the info, the id, the constant 4 and the next value of
        // PluginAgent.getSeq.
        PluginAgent.sendEvent(Event.createDialogExposureEvent(exposureInfo[1], itemId, 4, PluginAgent.getSeq()));
        AppMethodBeat.o(36038);
    }
}

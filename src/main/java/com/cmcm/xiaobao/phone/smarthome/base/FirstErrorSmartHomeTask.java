/*
 * Runs its steps in parallel and, once all have finished, reports success if none failed.
 * Otherwise it reports one error: the one with the lowest SyncException code, with other
 * exceptions ranked last.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Collections;
import java.util.List;

public class FirstErrorSmartHomeTask extends ParallelSmartHomeTask {
    public FirstErrorSmartHomeTask(SmartHomeStep... steps) {
        super(steps);
    }

    @Override
    protected void onFinished(int successCount, List<Exception> errorList) {
        AppMethodBeat.i(49557);
        if (errorList.isEmpty()) {
            notifySuccess();
        } else {
            // Sorts the given list in place; Collections.sort is stable, so equal codes keep their
            // order from the results map.
            Collections.sort(errorList, new ErrorCodeComparator(this));
            notifyError(errorList.get(0));
        }
        AppMethodBeat.o(49557);
    }

}

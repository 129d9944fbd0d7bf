/*
 * Orders exceptions by their SyncException code, ascending, so a sorted list starts with the
 * lowest code. FirstErrorSmartHomeTask uses it to choose the one error it reports.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Comparator;

class ErrorCodeComparator implements Comparator<Exception> {
    final FirstErrorSmartHomeTask owner;

    ErrorCodeComparator(FirstErrorSmartHomeTask firstErrorTask) {
        this.owner = firstErrorTask;
    }

    @Override
    public int compare(Exception e1, Exception e2) {
        AppMethodBeat.i(32226);
        int c = compareErrors(e1, e2);
        AppMethodBeat.o(32226);
        return c;
    }

    public int compareErrors(Exception e1, Exception e2) {
        AppMethodBeat.i(32222);
        // errors that are not SyncException sort after every sync error code
        int code1 = 1000;
        int code2 = 1000;
        if (e1 instanceof SyncException) {
            code1 = ((SyncException) e1).getCode();
        }
        if (e2 instanceof SyncException) {
            code2 = ((SyncException) e2).getCode();
        }
        AppMethodBeat.o(32222);
        // Example: a SyncException with code 2 against a plain IOException gives 2 - 1000 = -998,
        // so the sync error sorts first.
        return code1 - code2;

    }
}

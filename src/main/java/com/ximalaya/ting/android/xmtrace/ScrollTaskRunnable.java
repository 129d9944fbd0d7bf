/*
 * When run, posts a ScrollViewTraceManager.ScrollCheckTask for the view, page name and scroll
 * model onto the shared ScrollViewTraceManager.executor.
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ScrollTaskRunnable implements Runnable {
    final View view;
    final String pageName;
    final ConfigDataModel.PageScrollModel model;
    final ScrollViewTraceManager.PageTraceTask owner;

    ScrollTaskRunnable(ScrollViewTraceManager.PageTraceTask owner, View view, String pageName,
                       ConfigDataModel.PageScrollModel model) {
        this.owner = owner;
        this.view = view;
        this.pageName = pageName;
        this.model = model;
    }

    @Override
    public void run() {
        AppMethodBeat.i(35198);
        // Each run submits a new check task, so repeated runs queue repeated checks.
        ScrollViewTraceManager.executor.execute(
                new ScrollViewTraceManager.ScrollCheckTask(view, this.pageName, model));
        AppMethodBeat.o(35198);
    }
}

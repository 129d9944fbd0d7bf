/*
 * Runnable that RecyclerScrollListener posts 200 ms after its RecyclerView goes idle, so it runs
 * on the UI thread. Unless a non-drag scroll began in the meantime, it reports the list's visible
 * configured children and then queues a ScrollCheckTask to look for newly shown containers.
 */
package com.ximalaya.ting.android.xmtrace;

import android.support.v7.widget.RecyclerView;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RecyclerScrollDelayTask implements Runnable {

    final ScrollViewTraceManager.RecyclerScrollListener scrollListener;
    final RecyclerView view;


    RecyclerScrollDelayTask(ScrollViewTraceManager.RecyclerScrollListener scrollListener, RecyclerView view) {
        this.scrollListener = scrollListener;
        this.view = view;
    }

    @Override
    public void run() {
        AppMethodBeat.i(35190);

        ScrollViewTraceManager.RecyclerScrollListener lis = this.scrollListener;
        // A positive offset means a non-idle state followed the idle that posted this task, with
        // no drag in between; for example, a settle makes it 2. The scan is skipped and the offset
        // is reset to -10, so the next idle sets it to 0 and that idle's task scans.
        if (lis.scrollOffset > 0) {
            lis.scrollOffset = -10;
            AppMethodBeat.o(35190);
            return;
        } else {
            ConfigDataModel.PageScrollModel model = ConfigDataModel.pageScrollModels.get(lis.pageName);
            ScrollViewTraceManager.scanChildViews(lis.pageName, model, view, lis.viewId, new SpecialProperty());

            ScrollViewTraceManager.executor.execute(
                    new ScrollViewTraceManager.ScrollCheckTask(view, lis.pageName, model));
        }

        AppMethodBeat.o(35190);
    }
}

/*
 * Runnable that a list scroll listener posts 200 ms after the list goes idle. It hands a
 * ScrollCheckTask for that list, its page name and its scroll model to the shared single-thread
 * scroll executor, which rescans the list's subtree for scroll containers that still need hooking.
 */
package com.ximalaya.ting.android.xmtrace;

import android.widget.AbsListView;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ListScrollDelayTask implements Runnable {

    final ScrollViewTraceManager.AbsListScrollListener parentListener;
    final AbsListView view;
    final ConfigDataModel.PageScrollModel model;

    ListScrollDelayTask(ScrollViewTraceManager.AbsListScrollListener parentListener, AbsListView view, ConfigDataModel.PageScrollModel model) {
        this.parentListener = parentListener;
        this.view = view;
        this.model = model;
    }

    @Override
    public void run() {
        AppMethodBeat.i(35521);

        ScrollViewTraceManager.executor.execute(
                new ScrollViewTraceManager.ScrollCheckTask(view, parentListener.pageName, model));

        AppMethodBeat.o(35521);
    }
}

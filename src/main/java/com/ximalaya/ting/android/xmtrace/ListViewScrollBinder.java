/*
 * When run, this deferred action replaces the list view's scroll listener with a
 * ScrollViewTraceManager.AbsListScrollListener built from the given listener, page name and trace
 * tag.
 */
package com.ximalaya.ting.android.xmtrace;

import android.widget.AbsListView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ListViewScrollBinder implements Runnable {
    final AbsListView view;
    final AbsListView.OnScrollListener listener;
    final String pageName;
    final String traceTag;

    ListViewScrollBinder(AbsListView view, AbsListView.OnScrollListener listener, String pageName, String traceTag) {
        this.view = view;
        this.listener = listener;
        this.pageName = pageName;
        this.traceTag = traceTag;
    }

    @Override
    public void run() {
        AppMethodBeat.i(41624);
        // AbsListView holds one scroll listener, so this drops whatever was set before; the
        // listener given to the constructor goes to the wrapper instead.
        view.setOnScrollListener(new ScrollViewTraceManager.AbsListScrollListener(listener, pageName, traceTag));
        AppMethodBeat.o(41624);
    }
}

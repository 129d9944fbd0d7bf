/*
 * When run, this deferred action adds a ScrollViewTraceManager.RecyclerScrollListener for the page
 * name and trace tag to a RecyclerView.
 */
package com.ximalaya.ting.android.xmtrace;

import android.support.v7.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RecyclerScrollBinder implements Runnable {
    final RecyclerView view;
    final String pageName;
    final String traceTag;

    RecyclerScrollBinder(RecyclerView view, String pageName, String traceTag) {
        this.view = view;
        this.pageName = pageName;
        this.traceTag = traceTag;
    }

    @Override
    public void run() {
        AppMethodBeat.i(42345);
        // addOnScrollListener appends, so existing listeners stay and each run attaches one more.
        view.addOnScrollListener(new ScrollViewTraceManager.RecyclerScrollListener(pageName, traceTag));
        AppMethodBeat.o(42345);
    }
}

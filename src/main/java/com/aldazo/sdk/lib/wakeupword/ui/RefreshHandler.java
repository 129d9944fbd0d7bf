/*
 * A pull-to-refresh reloads the wake word list through WakeWordFragment.loadData, passing false.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    final WakeWordFragment fragment;

    RefreshHandler(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(false);
    }
}

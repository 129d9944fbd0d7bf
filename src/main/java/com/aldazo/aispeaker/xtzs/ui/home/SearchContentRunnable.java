package com.aldazo.aispeaker.xtzs.ui.home;

import com.aldazo.aispeaker.xtzs.push.SearchEvent;

/**
 * Retries a search that arrived before the pager was ready.
 */
class SearchContentRunnable implements Runnable {
    final HomeActivity activity;
    final SearchEvent searchEvent;

    SearchContentRunnable(HomeActivity activity, SearchEvent searchEvent) {
        this.activity = activity;
        this.searchEvent = searchEvent;
    }

    @Override
    public void run() {
        activity.onEvent(searchEvent);
    }
}

package com.aldazo.aispeaker.xmlogin.fragment.base;

/**
 * Loads the page's data again for requests that were left pending while it was away.
 */
class PendingRequestRunnable implements Runnable {
    final BaseFragment2 fragment;

    PendingRequestRunnable(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.canUpdateUi()) {
            fragment.pendingRequestCount = 0;
            fragment.loadData();
        }
    }
}

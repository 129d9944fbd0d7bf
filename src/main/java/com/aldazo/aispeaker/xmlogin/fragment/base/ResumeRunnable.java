package com.aldazo.aispeaker.xmlogin.fragment.base;

/**
 * After the page comes back to the front, the page below it is hidden again once no transition
 * is running.
 */
class ResumeRunnable implements Runnable {
    final BaseFragment2 fragment;

    ResumeRunnable(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.canUpdateUi() && !fragment.isHidden() && !fragment.animating) {
            fragment.hidePreFragment(fragment.isHidePrevious(), false);
        }
    }
}

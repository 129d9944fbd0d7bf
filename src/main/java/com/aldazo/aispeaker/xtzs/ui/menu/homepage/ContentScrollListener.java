package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import com.aldazo.aispeaker.xtzs.ui.menu.ContentFragment;

/**
 * Tells the content page whether an H5 tab is scrolled to its top.
 */
class ContentScrollListener implements ContentWebView.OnScrollListener {
    final HomePageContentFragment fragment;

    ContentScrollListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int left, int top, int oldLeft, int oldTop) {
        if (fragment.getParentFragment() instanceof ContentFragment) {
            ((ContentFragment) fragment.getParentFragment()).setScrolledToTop(top == 0);
        }
    }
}

package com.sdk.orion.ui.baselibrary.widget.gallery;

/**
 * Called when a page is selected or the window becomes visible.
 */
public interface OnPageShowListener {
    /**
     * gallery view pager item show
     * @param position position start 0
     */
    void onPageShow(int position);
}

package com.sdk.orion.ui.baselibrary.widget.gallery;

/**
 * Receives clicks on gallery pages; GalleryViewPager hands it to its adapter.
 */
public interface OnPageClickListener {
    /**
     * gallery view pager item click call back
     * @param position position start 0
     */
    void onPageClick(int position);
}

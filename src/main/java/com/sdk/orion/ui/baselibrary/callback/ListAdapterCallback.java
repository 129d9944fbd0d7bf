package com.sdk.orion.ui.baselibrary.callback;

/**
 * ListAdapter callback
 *
 */

public interface ListAdapterCallback {
    /**
     * execute when data changed
     */
    void onDataChanged();
    /**
     * execute when list item click
     */
    void onItemClick(int position);
    /**
     * execute when list item long click
     */
    void onItemLongClick(int position);
}

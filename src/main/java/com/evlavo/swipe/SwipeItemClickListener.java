/*
 * Callback given a row's view and its adapter position when the row is clicked.
 */
package com.evlavo.swipe;

import android.view.View;

/**
 * 列表项点击
 */
public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}

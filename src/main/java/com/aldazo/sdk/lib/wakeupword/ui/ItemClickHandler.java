/*
 * Passes list item taps to the fragment's adapter by position. Taps are dropped while
 * switchingWakeWord is true, so a second switch cannot start during one.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.view.View;

import com.evlavo.swipe.SwipeItemClickListener;

/**
 * 点击列表项交给适配器，适配器只对非当前唤醒词通知切换
 */
class ItemClickHandler implements SwipeItemClickListener {
    final WakeWordFragment fragment;

    ItemClickHandler(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (!fragment.switchingWakeWord) {
            fragment.adapter.onItemClick(position);
        }
    }
}

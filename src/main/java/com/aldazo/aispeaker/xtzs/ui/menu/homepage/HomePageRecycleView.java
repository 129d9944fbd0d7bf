/*
 * RecyclerView that calls a load-more listener when scrolling comes to rest with the last adapter
 * item visible. The check runs only on the idle state, not while the list is still moving.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * desc: 首页内容列表，滑到最后一行时通知加载更多
 */
public class HomePageRecycleView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public HomePageRecycleView(Context context) {
        super(context);
    }

    public HomePageRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * 滚动停下时最后一行已可见，就加载更多
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        // Needs a LinearLayoutManager and an adapter; without them nothing fires. Example: with 20
        // items, last visible position 19 >= 19 fires, and position 18 does not. With an empty
        // adapter, -1 (no position) >= 0 - 1, so it still fires.
        if (state == SCROLL_STATE_IDLE && onLoadMoreListener != null && layoutManager instanceof LinearLayoutManager
                && getAdapter() != null
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }
}

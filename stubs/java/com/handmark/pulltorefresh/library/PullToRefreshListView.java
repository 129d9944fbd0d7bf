/*
 * Stand-in for the pull-to-refresh library's list view. A small port of just what the
 * framework's RefreshLoadMoreListView uses; the library itself is not served.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * A ListView that can be pulled at its start or end. It tells a listener once each time its last
 * item comes into view, and while refreshing shows a loading layout as the list's first row.
 */
public abstract class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private AbsListView.OnScrollListener mOnScrollListener;
    private boolean mLastItemVisible;
    private LoadingLayout mListViewLoadingView;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        init(context);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        init(context);
    }

    private void init(Context context) {
        mRefreshableView.setOnScrollListener(this);
        mListViewLoadingView = createLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, null);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(mListViewLoadingView);
        mListViewLoadingView.setVisibility(View.GONE);
        mRefreshableView.addHeaderView(frame, null, false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public LoadingLayout getListViewLoadingView() {
        return mListViewLoadingView;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onRefreshing() {
        // This start-style row is shown even when the pull came from the end, whereas the library
        // shows a footer loading view for a pull from the end.
        mListViewLoadingView.setVisibility(View.VISIBLE);
        mListViewLoadingView.refreshing();
    }

    @Override
    protected void onReset() {
        mListViewLoadingView.setVisibility(View.GONE);
        mListViewLoadingView.reset();
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (mRefreshableView.getCount() == 0 || mRefreshableView.getChildCount() == 0) {
            return true;
        }
        return mRefreshableView.getFirstVisiblePosition() == 0
                && mRefreshableView.getChildAt(0).getTop() >= mRefreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int count = mRefreshableView.getCount();
        if (count == 0 || mRefreshableView.getChildCount() == 0) {
            return true;
        }
        int last = mRefreshableView.getLastVisiblePosition();
        View lastChild = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        return last == count - 1 && lastChild.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && mOnLastItemVisibleListener != null) {
            mOnLastItemVisibleListener.onLastItemVisible();
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}

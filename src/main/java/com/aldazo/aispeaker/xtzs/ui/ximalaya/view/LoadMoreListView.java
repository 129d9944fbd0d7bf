/*
 * ListView with a permanent, non-selectable footer that shows load-more state. onLoadMore switches
 * to loading (3) and asks the listener for the next page. The caller must later report the outcome
 * through setLoadMoreStatus, which clears the loading flag and posts the footer update.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

/**
 * 滑到底部停下或点击底部时加载下一页的列表。底部状态：0 隐藏，1 网络出错，2 没有数据，3 加载中，4 没有更多
 */
public class LoadMoreListView extends ListView {
    View footerView;
    View progressView;
    TextView statusText;
    boolean atBottom;
    boolean loading;
    int status;
    private LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void initFooter(View footerView);

        void loadMore();
    }

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more_footer, this, false);
        progressView = footerView.findViewById(R.id.pb_load_more);
        statusText = footerView.findViewById(R.id.tv_load_more_status);
        // INVISIBLE keeps the footer's space while nothing is shown.
        footerView.setVisibility(View.INVISIBLE);
        footerView.setOnClickListener(new LoadMoreClickListener(this));
        addFooterView(footerView, null, false);
        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setLoadMoreCallback(LoadMoreListener listener) {
        loadMoreListener = listener;
        // Called at once with the footer, so the listener must not be null.
        listener.initFooter(footerView);
    }

    /**
     * 没有更多（4）之后不再加载
     */
    public void onLoadMore() {
        // Drops requests while a page is loading, before a listener is set, or after status 4.
        if (loadMoreListener == null || loading || status == 4) {
            return;
        }
        setLoadMoreStatus(3);
        // Must come after setLoadMoreStatus, which clears loading.
        loading = true;
        loadMoreListener.loadMore();
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
        loading = false;
        // Status 0 leaves visibility unchanged here; the posted LoadMoreStatusUpdater receives the
        // status to apply.
        if (status != 0) {
            footerView.setVisibility(View.VISIBLE);
        }
        post(new LoadMoreStatusUpdater(this, status));
    }
}

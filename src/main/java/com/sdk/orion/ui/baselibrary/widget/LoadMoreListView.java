/*
 * ListView that asks its Callback for the next page when the user scrolls to the end, and shows a
 * footer that can't be selected with loading, network-error or no-more text. onScroll sets a
 * loading flag before calling loadMore, and the owner must call onLoadMoreComplete with a status
 * to clear it. Until then no further loadMore happens, and COMPLETE_NO_MORE stops paging until a
 * different status is reported.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;

/**
 * 滑到底部时加载更多的列表. 加载完成后由 onLoadMoreComplete 告知结果:
 * 0 成功, 1 网络错误, 2 无内容, 4 没有更多 (之后不再加载)
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public static final int COMPLETE_OK = 0;
    public static final int COMPLETE_NETWORK_ERROR = 1;
    public static final int COMPLETE_NO_CONTENT = 2;
    public static final int COMPLETE_NO_MORE = 4;

    public interface Callback {
        void loadMore();

        void initFooter(View view);
    }

    private Callback mCallback;
    /**
     * Added once in the constructor and hidden until loading starts or a status needs text.
     */
    private View mFooter;
    private TextView mFooterText;
    private boolean mLoading;
    private boolean mNoMore;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = LayoutInflater.from(context).inflate(R.layout.orion_sdk_load_more_footer, this, false);
        mFooterText = mFooter.findViewById(R.id.tv_load_more);
        mFooter.setVisibility(GONE);
        // Passing false for isSelectable keeps the footer from being clicked or selected like a
        // row.
        addFooterView(mFooter, null, false);
        setOnScrollListener(this);
    }

    public void setLoadMoreCallback(Callback callback) {
        mCallback = callback;
        if (callback != null) {
            // initFooter hands the owner the footer view for its own setup.
            callback.initFooter(mFooter);
        }
    }

    public void onLoadMoreComplete(int status) {
        mLoading = false;
        // Any other status clears the no-more flag, so reporting COMPLETE_OK after
        // COMPLETE_NO_MORE turns paging back on.
        mNoMore = status == COMPLETE_NO_MORE;
        switch (status) {
            case COMPLETE_NETWORK_ERROR:
                showFooter(R.string.orion_sdk_network_not_good);
                break;
            case COMPLETE_NO_MORE:
                showFooter(R.string.orion_sdk_load_no_more);
                break;
            // COMPLETE_OK, COMPLETE_NO_CONTENT and unknown codes hide the footer.
            default:
                mFooter.setVisibility(GONE);
                break;
        }
    }

    private void showFooter(int textRes) {
        mFooterText.setText(textRes);
        mFooter.setVisibility(VISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 最后一项 (页脚) 出现时加载下一页
        boolean atEnd = totalItemCount > getFooterViewsCount() && firstVisibleItem + visibleItemCount >= totalItemCount;
        // totalItemCount includes the footer, so the first check needs at least one real row; e.g.
        // 10 rows plus the footer gives 11, and atEnd holds once first + visible reaches 11.
        // mLoading blocks repeat calls while onScroll keeps firing at the end.
        if (atEnd && !mLoading && !mNoMore && mCallback != null) {
            mLoading = true;
            mFooterText.setText(R.string.orion_sdk_loading);
            mFooter.setVisibility(VISIBLE);
            mCallback.loadMore();
        }
    }
}

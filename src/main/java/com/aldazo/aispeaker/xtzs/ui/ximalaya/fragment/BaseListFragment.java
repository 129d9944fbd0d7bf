/*
 * Base for pull-to-refresh album lists. initView wires the refresh header, the list, load-more
 * when the list is a LoadMoreListView, and the hint overlay; loadData calls initData. Subclasses
 * make the requests and call refreshComplete, notifyAdapter and the hint methods from their
 * callbacks. Those methods post to the UI thread and do nothing once the fragment has no activity.
 * The adapter field is not set here, so subclasses must assign it before notifyAdapter uses it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.PtrHeader;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新、上拉加载更多的专辑列表页。列表为空时在列表上显示加载中、网络错误或暂无内容。
 * notifyAdapter 的状态：0 正常，1 网络错误，2 暂无内容（清空列表），3 没有更多
 */
public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener {
    protected PtrFrameLayout ptrFrameLayout;
    protected ListView listView;
    protected BaseAdapter adapter;
    protected List<T> dataList = new ArrayList<>();
    private View hintContainer;
    private TextView hintText;
    private ImageView hintImage;
    private View hintProgress;

    protected abstract ListAdapter getAdapter();

    protected abstract void initData();

    protected abstract void loadMoreData();

    protected abstract void onRefresh(PtrFrameLayout frame);

    protected abstract void refresh();

    @Override
    protected void initView() {
        ptrFrameLayout = findViewById(R.id.ptr_frame);
        PtrHeader header = new PtrHeader(getActivity());
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Only at the very top: an empty list, or row 0 shown from its top.
                return listView.getChildCount() == 0 || (listView.getFirstVisiblePosition() == 0
                        && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh(frame);
            }
        });
        listView = findViewById(R.id.list);
        // getAdapter is called once here, and its result is what the list shows; it is separate
        // from the adapter field that notifyAdapter refreshes.
        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(this);
        // Load-more is wired only for LoadMoreListView; a plain ListView never calls loadMoreData.
        if (listView instanceof LoadMoreListView) {
            ((LoadMoreListView) listView).setLoadMoreCallback(new LoadMoreListView.LoadMoreListener() {
                @Override
                public void initFooter(View footerView) {
                }

                @Override
                public void loadMore() {
                    loadMoreData();
                }
            });
        }
        hintContainer = findViewById(R.id.rl_container);
        hintText = findViewById(R.id.tv_des);
        hintImage = findViewById(R.id.iv_pic);
        hintProgress = findViewById(R.id.pb_loading);
    }

    @Override
    protected void loadData() {
        initData();
    }

    protected void refreshComplete() {
        if (getActivity() != null) {
            // Posting to the UI thread lets request callbacks on any thread end the refresh.
            getActivity().runOnUiThread(() -> ptrFrameLayout.refreshComplete());
        }
    }

    public void notifyAdapter(int status) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Status 2 clears dataList before the notify, so the list shows empty.
            if (status == 2) {
                dataList.clear();
            }
            adapter.notifyDataSetChanged();
            // The footer gets statuses 0, 1 and 2 unchanged and 3 as 4. A value outside 0 to 3
            // still refreshes the adapter but leaves the footer alone.
            if (listView instanceof LoadMoreListView && status >= 0 && status <= 3) {
                ((LoadMoreListView) listView).setLoadMoreStatus(status == 3 ? 4 : status);
            }
        });
    }

    public void showLoading() {
        showHint(true, 0, "加载中");
    }

    /**
     * 点击提示重新加载
     */
    public void showNetworkError() {
        showHint(false, R.drawable.orion_sdk_base_img_no_network, "网络好像不好,点击重试");
    }

    public void showNoContent() {
        showHint(false, R.drawable.no_content, "暂无内容");
    }

    public void hideHintView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                hintContainer.setVisibility(View.GONE);
                hintContainer.setOnClickListener(null);
            });
        }
    }

    private void showHint(boolean loading, int imageRes, String text) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            hintContainer.setVisibility(View.VISIBLE);
            // The loading state has no click action. The error and empty states retry through
            // refresh when tapped.
            hintContainer.setOnClickListener(loading ? null : v -> refresh());
            hintProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
            hintImage.setVisibility(loading ? View.GONE : View.VISIBLE);
            if (!loading) {
                // The image is set only in the states that show it; loading keeps it hidden.
                hintImage.setImageResource(imageRes);
            }
            hintText.setText(text);
        });
    }
}

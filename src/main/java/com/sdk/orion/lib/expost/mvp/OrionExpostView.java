/*
 * Binds the expost list activity's layout to the presenter. init stores the activity, looks up the
 * list, empty layout, back icon, title and download button, then sets up the loading helper on the
 * RecyclerView. The presenter then calls showListView, showEmptyView and onLoadData, which switch
 * visibility between the list and the empty layout and hand items to the adapter.
 */
package com.sdk.orion.lib.expost.mvp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.lib.expost.OrionExpostListActivity;
import com.sdk.orion.lib.expost.R;
import com.sdk.orion.lib.expost.adapter.OrionExpostAdapter;
import com.sdk.orion.ui.baselibrary.widget.RecyclerTouchListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionExpostView extends OrionExpostContract.AbstractExpostView {

    /**
     * Package-private so BackClickListener and CainiaoDownloadListener can finish the activity or
     * start an intent through it.
     */
    OrionExpostListActivity mActivity;

    // 控件
    private TextView mTitle;
    private LinearLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private RecyclerTouchListener mRecyclerTouchListener;

    // adapter
    private OrionExpostAdapter mAdapter;

    /**
     * 初始化控件
     *
     */
    private void initView() {
        AppMethodBeat.i(1937);
        mEmptyLayout = (LinearLayout) mActivity.findViewById(R.id.expost_list_empty);
        mRecyclerView = (RecyclerView) mActivity.findViewById(R.id.recycler_view);
        mAdapter = new OrionExpostAdapter(getPresenter());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        // 返回
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new BackClickListener(this));
        // 标题
        mTitle = (TextView) mActivity.findViewById(R.id.tv_title);
        mTitle.setText(R.string.orion_sdk_myexpost);

        mActivity.findViewById(R.id.cainiao_download).setOnClickListener(new CainiaoDownloadListener(this));
        AppMethodBeat.o(1937);
    }

    @Override
    public void init(OrionExpostListActivity activity) {
        AppMethodBeat.i(1930);
        this.mActivity = activity;
        initView();
        // Must follow initView, because mRecyclerView is null until initView assigns it.
        initLoadingHelper(mRecyclerView);
        AppMethodBeat.o(1930);
    }

    @Override
    public void onLoadData(List<OrionExpostItem> items) {
        AppMethodBeat.i(1932);
        // A null list is ignored and the adapter keeps its current items; an empty list still goes
        // to setData.
        if (items == null) {
            AppMethodBeat.o(1932);
            return;
        }

        mAdapter.setData(items);
        AppMethodBeat.o(1932);
    }

    // 显示空视图
    @Override
    public void showEmptyView() {
        AppMethodBeat.i(1934);
        // Uses GONE rather than INVISIBLE, so the hidden list takes no layout space while the
        // empty layout shows.
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(1934);
    }

    // 显示RecylerView
    @Override
    public void showListView() {
        AppMethodBeat.i(1935);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        AppMethodBeat.o(1935);
    }

}

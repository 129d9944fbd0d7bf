/*
 * Thin view over the history RecyclerView. init sets a vertical list, builds the adapter with the
 * already-bound presenter and hooks up the loading states. showHistory swaps the whole list, and
 * updateItem redraws one row.
 */
package com.sdk.orion.lib.history.mvp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.adapter.OrionHistoryAdapter;

import java.util.List;

/**
 * 对话历史列表的显示
 */
public class OrionHistoryView extends OrionHistoryContract.View {

    private OrionHistoryAdapter mAdapter;

    public void init(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // getPresenter() must already be set at this point, so the presenter is constructed before
        // init is called.
        mAdapter = new OrionHistoryAdapter(getPresenter());
        recyclerView.setAdapter(mAdapter);
        initLoadingHelper(recyclerView);
    }

    @Override
    public void showHistory(List<XYSpeakerHistory.ListBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public void updateItem(int position) {
        mAdapter.notifyItemChanged(position);
    }
}

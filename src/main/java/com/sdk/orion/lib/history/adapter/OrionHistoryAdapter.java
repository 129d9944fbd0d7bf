/*
 * Renders the conversation history with a single row layout. setData replaces the list and redraws
 * it. Each holder is an anonymous subclass of OrionHistoryBaseVHolder and receives the presenter
 * before its first bind. Binding passes the list entry to the holder.
 */
package com.sdk.orion.lib.history.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.lib.history.vh.OrionHistoryBaseVHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话历史列表: 每条是一问一答
 */
public class OrionHistoryAdapter extends RecyclerView.Adapter<OrionHistoryBaseVHolder> {

    private final OrionHistoryContract.Presenter mPresenter;
    private List<XYSpeakerHistory.ListBean> mList = new ArrayList<>();

    public OrionHistoryAdapter(OrionHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setData(List<XYSpeakerHistory.ListBean> list) {
        // Kept by reference; through OrionHistoryView this is the presenter's own mList, so
        // changes the presenter makes there show up on the next notify call.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public OrionHistoryBaseVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty braces create an anonymous subclass, which allows instantiation even if the
        // base holder class is abstract.
        OrionHistoryBaseVHolder holder = new OrionHistoryBaseVHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orion_sdk_item_history, parent, false)) {
        };
        holder.setPresenter(mPresenter);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrionHistoryBaseVHolder holder, int position) {
        holder.onBindView(mList.get(position));
    }
}

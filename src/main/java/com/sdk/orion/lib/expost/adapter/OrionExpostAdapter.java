/*
 * RecyclerView adapter that renders parcel rows. setData replaces the backing list and redraws
 * every row, and onCreateViewHolder inflates one row layout. onBindViewHolder copies the item's
 * fields into the four text views that ExpostHolder caches.
 */
package com.sdk.orion.lib.expost.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.lib.expost.R;
import com.sdk.orion.lib.expost.mvp.OrionExpostContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的快递列表
 */
public class OrionExpostAdapter extends RecyclerView.Adapter<OrionExpostAdapter.ExpostHolder> {

    private final OrionExpostContract.AbstractExpostPresenter mPresenter;
    private List<OrionExpostItem> mData = new ArrayList<>();

    public OrionExpostAdapter(OrionExpostContract.AbstractExpostPresenter presenter) {
        mPresenter = presenter;
    }

    public void setData(List<OrionExpostItem> data) {
        // Stored by reference: the caller's list becomes the adapter's own, and getItemCount reads
        // its size directly.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ExpostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_item_expost, parent, false));
    }

    @Override
    public void onBindViewHolder(ExpostHolder holder, int position) {
        OrionExpostItem item = mData.get(position);
        // Carrier and number share one line with a space between them, e.g. carrier "SF" and
        // number "123" show as "SF 123".
        holder.mCompanyTv.setText(item.getCompany() + " " + item.getNumber());
        holder.mStatusTv.setText(item.getStatus());
        holder.mDetailTv.setText(item.getDetail());
        holder.mTimeTv.setText(item.getTime());
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not repeat findViewById.
     */
    static class ExpostHolder extends RecyclerView.ViewHolder {
        TextView mCompanyTv;
        TextView mStatusTv;
        TextView mDetailTv;
        TextView mTimeTv;

        ExpostHolder(View itemView) {
            super(itemView);
            mCompanyTv = itemView.findViewById(R.id.tv_company);
            mStatusTv = itemView.findViewById(R.id.tv_status);
            mDetailTv = itemView.findViewById(R.id.tv_detail);
            mTimeTv = itemView.findViewById(R.id.tv_time);
        }
    }
}

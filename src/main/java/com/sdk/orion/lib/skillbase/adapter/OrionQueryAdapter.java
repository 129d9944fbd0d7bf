/*
 * Shows a skill's example queries in a RecyclerView, each formatted through the
 * orion_sdk_skill_text string resource. setDataList replaces the list and the expand flag together
 * and then refreshes. While folded, getItemCount caps the rows at three, and onBindViewHolder only
 * reads positions below that count.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能详情的"这样问我": 收起时只显示前三条
 */
public class OrionQueryAdapter extends RecyclerView.Adapter<OrionQueryAdapter.QueryHolder> {

    /**
     * Folded row limit: with five queries and mIsExpand false, getItemCount returns min(3, 5) = 3.
     */
    private static final int FOLD_COUNT = 3;

    private final Activity mActivity;
    private List<SkillCenterBean.UsageDetail> mDataList = new ArrayList<>();
    private boolean mIsExpand;

    public OrionQueryAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setDataList(boolean isExpand, List<SkillCenterBean.UsageDetail> dataList) {
        mIsExpand = isExpand;
        // A null list becomes an empty one, so size() and get() never see null.
        mDataList = dataList == null ? new ArrayList<SkillCenterBean.UsageDetail>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mIsExpand ? mDataList.size() : Math.min(FOLD_COUNT, mDataList.size());
    }

    @Override
    public QueryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueryHolder(LayoutInflater.from(mActivity).inflate(R.layout.orion_adapter_skill_query_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QueryHolder holder, int position) {
        // Position is always below getItemCount, so get never runs past the list even when folded.
        holder.mQueryTv.setText(String.format(mActivity.getString(R.string.orion_sdk_skill_text),
                mDataList.get(position).getUsageDetail()));
    }

    static class QueryHolder extends RecyclerView.ViewHolder {
        TextView mQueryTv;

        QueryHolder(View itemView) {
            super(itemView);
            mQueryTv = itemView.findViewById(R.id.tv_query);
        }
    }
}

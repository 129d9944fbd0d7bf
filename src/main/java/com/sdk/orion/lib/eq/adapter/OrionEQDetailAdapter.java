/*
 * Backs a two-level expandable list of course topics and the sessions under each. putData swaps in
 * the topic list and refreshes it. Group rows show the topic title and a price, and child rows
 * show the session title and a label chosen from the topic's and session's pay fields. IDs are
 * plain positions and are declared unstable, so they carry no meaning across data changes.
 */
package com.sdk.orion.lib.eq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.lib.eq.R;
import com.sdk.orion.lib.eq.mvp.OrionEQPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录: 每个主题一组, 组内是各节课; 免费或已购买的显示"试听", 其余显示价格
 */
public class OrionEQDetailAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final OrionEQPresenter mPresenter;
    private List<EQDetailBean.EQDetailTopic> mData = new ArrayList<>();
    private int mSkillType;

    public OrionEQDetailAdapter(Context context, OrionEQPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    public void initSkillType(int skillType) {
        mSkillType = skillType;
    }

    public List getData() {
        return mData;
    }

    public void putData(List<EQDetailBean.EQDetailTopic> data) {
        // A null argument becomes an empty list so the count methods never see null; a non-null
        // list is kept by reference, not copied.
        mData = data == null ? new ArrayList<EQDetailBean.EQDetailTopic>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A topic whose sessions list is null counts as having zero children, so it still appears
        // as an empty group.
        List<EQDetailBean.EQDetailSession> sessions = mData.get(groupPosition).sessions;
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount this reads sessions without a null check; the list asks only for
        // indices below the reported count, which is 0 when sessions is null.
        return mData.get(groupPosition).sessions.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position serves as the ID; hasStableIds returning false tells the list not to rely
        // on it after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are unique only within their group, e.g. the first session of every topic gets
        // 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every text field is set below, so leftover text from
        // another topic is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_item_eq_topic, parent, false);
        }
        // When topic_pay is 1 the price text is empty; otherwise a price of 99 shows as "¥ 99".
        EQDetailBean.EQDetailTopic topic = mData.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_topic_title)).setText(topic.title);
        ((TextView) convertView.findViewById(R.id.tv_topic_price)).setText(topic.topic_pay == 1 ? "" : "¥ " + topic.price);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same reuse rule as group rows: both text views are always rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_item_eq_session, parent, false);
        }
        EQDetailBean.EQDetailTopic topic = mData.get(groupPosition);
        EQDetailBean.EQDetailSession session = topic.sessions.get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_session_title)).setText(session.title);
        // A session counts as free when its topic has topic_pay 1 or its own need_to_pay is
        // exactly the string "0"; null or any other value is treated as not free. The first
        // session in each topic (childPosition 0) always gets an empty label, whatever this flag
        // is.
        boolean free = topic.topic_pay == 1 || "0".equals(session.need_to_pay);
        ((TextView) convertView.findViewById(R.id.tv_session_action)).setText(childPosition == 0 ? ""
                : mContext.getString(free ? R.string.orion_sdk_lib_eq_audition : R.string.orion_sdk_lib_eq_to_pay));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Adapter for a grid of text tags in which at most one tag is checked, tracked as an index into
 * the item list. A tag is checked by a tap or by matching content, and reset clears the check.
 * Each of these refreshes the whole grid so the old tag loses its selected state. Only a tap also
 * tells the optional listener which position was chosen.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;

import java.util.Arrays;
import java.util.List;

/**
 * 自定义闹钟里的标签格子: 最多选中一个
 */
public class OrionAlarmGridAdapter extends BaseAdapter {

    /**
     * 音乐风格和新闻类别标签
     */
    public static class GridComponentData {

        public static List<String> getMusicList() {
            // Arrays.asList gives a fixed-size list, so callers cannot add or remove tags from it.
            return Arrays.asList("流行", "摇滚", "民谣", "古典", "轻音乐", "儿歌", "经典老歌", "纯音乐");
        }

        public static List<String> getNewsList() {
            return Arrays.asList("热点", "财经", "体育", "科技", "娱乐", "国际", "军事", "汽车");
        }
    }

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    private final Activity mActivity;
    private final List<String> mItems;
    private int mCheckedPosition = -1;
    private OnItemSelectedListener mListener;

    public OrionAlarmGridAdapter(Activity activity, List<String> items) {
        mActivity = activity;
        mItems = items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void checkItemByContent(String content) {
        // indexOf gives -1 for content that is not in the list, which clears the check. With
        // duplicate tags, the first match wins.
        mCheckedPosition = mItems.indexOf(content);
        notifyDataSetChanged();
    }

    public void resetItem() {
        mCheckedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 没有选中时为 -1
     */
    public int getCheckedItemPosition() {
        return mCheckedPosition;
    }

    public String getCheckedItemContent() {
        // Returns an empty string, not null, when nothing is checked.
        return mCheckedPosition < 0 ? "" : mItems.get(mCheckedPosition);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.orion_sdk_layout_item_alarm_grid, parent, false);
        }
        // The root of the inflated layout must be a TextView. A recycled convertView comes back as
        // is, so its text, selected state and listener are all set again here.
        TextView tag = (TextView) convertView;
        tag.setText(mItems.get(position));
        tag.setSelected(position == mCheckedPosition);
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checked tag again keeps it checked, so there is no way to uncheck by
                // tapping.
                mCheckedPosition = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onSelected(position);
                }
            }
        });
        return convertView;
    }
}

/*
 * Shows the user's alarms in a RecyclerView, with a time, a repeat text and a ring text per row,
 * and reports data changes and row taps to an optional ListAdapterCallback. setData and removeItem
 * are the only ways the list changes. Each of them notifies the RecyclerView first and then the
 * callback. A tap is turned into a position at click time, so it stays correct after rows above it
 * are removed.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 我的闹钟列表: 时间、重复周期、铃声
 */
public class OrionAccountAlarmAdapter extends RecyclerView.Adapter<OrionAccountAlarmAdapter.AlarmHolder> {

    private final Context mContext;
    private List<MyAlarmBean> mData = new ArrayList<>();
    private ListAdapterCallback mListAdapterCallback;

    public OrionAccountAlarmAdapter(Context context) {
        mContext = context;
    }

    public void setListAdapterCallback(ListAdapterCallback callback) {
        mListAdapterCallback = callback;
    }

    public void setData(List<MyAlarmBean> data) {
        // Copying means removeItem never changes the caller's list. A null argument becomes an
        // empty list.
        mData = data == null ? new ArrayList<MyAlarmBean>() : new ArrayList<>(data);
        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
    }

    /**
     * 位置已不在列表中时返回 null
     */
    public MyAlarmBean getItem(int position) {
        // The bounds check also covers -1, which RecyclerView returns as the adapter position of a
        // holder that is no longer in the list.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void removeItem(int position) {
        if (getItem(position) == null) {
            return;
        }
        // notifyItemRemoved, unlike a full refresh, lets RecyclerView animate just this row. Every
        // later row shifts up by one index.
        mData.remove(position);
        notifyItemRemoved(position);
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public AlarmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlarmHolder(LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_layout_item_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(final AlarmHolder holder, int position) {
        MyAlarmBean alarm = mData.get(position);
        // Hour and minute are zero-padded, so 7 and 5 give "07:05". A missing time shows an empty
        // string.
        holder.mTimeTv.setText(alarm.getTime() == null ? ""
                : String.format(Locale.CHINA, "%02d:%02d", alarm.getTime().getHour(), alarm.getTime().getMinute()));
        holder.mRepeatTv.setText(alarm.getText());
        holder.mRingTv.setText(alarm.getExtra_info() == null ? "" : alarm.getExtra_info().getRing_text());
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListAdapterCallback != null) {
                    // getAdapterPosition is read when the tap happens, not when the row was bound.
                    // A row that moved up after a removal therefore reports its current index.
                    mListAdapterCallback.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class AlarmHolder extends RecyclerView.ViewHolder {
        TextView mTimeTv;
        TextView mRepeatTv;
        TextView mRingTv;
        /**
         * 行内容; 列表给有侧滑菜单的行换上外层的 itemView, 点击仍落在内容上
         */
        View mContentView;

        AlarmHolder(View itemView) {
            super(itemView);
            // Starts as the inflated row itself. onBindViewHolder puts its click listener on
            // whatever view this field holds at bind time.
            mContentView = itemView;
            mTimeTv = itemView.findViewById(R.id.tv_alarm_time);
            mRepeatTv = itemView.findViewById(R.id.tv_alarm_repeat);
            mRingTv = itemView.findViewById(R.id.tv_alarm_ring);
        }
    }
}

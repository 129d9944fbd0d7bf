/*
 * Bottom sheet listing every AlarmPeriodType in declaration order, with a check mark on the one
 * passed in. builder inflates the layout, fills the list and sets it as the dialog content, so it
 * must run before the sheet is shown. Tapping a row closes the sheet and then hands the matching
 * constant to the listener, while the cancel button only closes it.
 */
package com.sdk.orion.lib.myalarm.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.widget.actionsheet.ActionSheet;

/**
 * 选择闹钟的重复周期; 点一项即选定并关闭
 */
public class OrionAlarmPeriodTypeActionSheet extends ActionSheet implements AdapterView.OnItemClickListener {

    public interface OnSelectListener {
        void onClick(AlarmPeriodType alarmPeriodType);
    }

    /**
     * Compared by identity in getView; if it matches no constant, no row is checked.
     */
    private final AlarmPeriodType mCurrent;
    private OnSelectListener mListener;

    public OrionAlarmPeriodTypeActionSheet(Context context, AlarmPeriodType current) {
        super(context);
        mCurrent = current;
    }

    @Override
    public OrionAlarmPeriodTypeActionSheet builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_activity_normal_action_sheet, null);
        Point point = new Point();
        mDisplay.getSize(point);
        // Makes the sheet span the full screen width.
        view.setMinimumWidth(point.x);
        // The OK button is hidden because tapping a row already confirms the choice.
        view.findViewById(R.id.normal_as_ok_btn).setVisibility(View.GONE);
        view.findViewById(R.id.normal_as_no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView list = view.findViewById(R.id.normal_as_listview);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return AlarmPeriodType.values().length;
            }

            @Override
            public Object getItem(int position) {
                // Positions follow values() order here, in getView and in onItemClick, so a
                // position always maps to the same constant.
                return AlarmPeriodType.values()[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_normal_action_sheet_item, parent, false);
                }
                AlarmPeriodType type = AlarmPeriodType.values()[position];
                ((TextView) convertView.findViewById(R.id.item_title)).setText(
                        type == AlarmPeriodType.CUSTOM ? mContext.getString(R.string.orion_sdk_alarm_custom_period) : type.getResultTime());
                convertView.findViewById(R.id.check_tag).setVisibility(type == mCurrent ? View.VISIBLE : View.GONE);
                return convertView;
            }
        });
        list.setOnItemClickListener(this);
        mDialog.setContentView(view);
        return this;
    }

    public OrionAlarmPeriodTypeActionSheet setListener(OnSelectListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The sheet closes before the listener runs; without a listener a tap only closes it.
        dismiss();
        if (mListener != null) {
            mListener.onClick(AlarmPeriodType.values()[position]);
        }
    }
}

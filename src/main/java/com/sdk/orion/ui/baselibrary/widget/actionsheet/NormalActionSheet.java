/*
 * Bottom sheet that lists week entries with check marks the user toggles before confirming. The
 * constructor copies each incoming bean, so toggling never changes the caller's objects. builder()
 * inflates the layout and wires up the list adapter and both buttons. Tapping a row flips that
 * bean's flag through the adapter and redraws the list. OK hands the copied array to the listener,
 * and cancel only dismisses.
 */
package com.sdk.orion.ui.baselibrary.widget.actionsheet;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.orion.bean.NormalSheetBean;
import com.sdk.orion.ui.baselibrary.R;

public class NormalActionSheet extends ActionSheet implements AdapterView.OnItemClickListener {

    private Context context;
    OnOkButtonListener listener;
    /**
     * The array has seven slots, one per row, and getCount always reports this length.
     */
    private NormalSheetBean[] localWeekList = new NormalSheetBean[7];
    NormalASAdapter adapter;

    public NormalActionSheet(Context context, NormalSheetBean[] itemList) {
        super(context);
        this.context = context;
        // itemList is expected to hold seven beans, because the copy writes slots by index and
        // every row later reads its own slot. The fields are copied one by one, so toggles stay
        // local to this sheet.
        for (int i = 0; i < itemList.length; i++) {
            NormalSheetBean bean = new NormalSheetBean();
            bean.setSelect(itemList[i].isSelect());
            bean.setWeek(itemList[i].getWeek());
            localWeekList[i] = bean;
        }
    }

    @Override
    public NormalActionSheet builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_activity_normal_action_sheet, null);

        // 设置Dialog最小宽度为屏幕宽度
        Point point = new Point();
        // The minimum width is set to the full screen width, for example 1080 px on a 1080×1920
        // display, so the sheet spans edge to edge.
        mDisplay.getSize(point);
        view.setMinimumWidth(point.x);

        ListView toolList = (ListView) view.findViewById(R.id.normal_as_listview);
        adapter = new NormalASAdapter();
        TextView ok = (TextView) view.findViewById(R.id.normal_as_ok_btn);
        ok.setOnClickListener(new OkClickListener(this));
        View no = view.findViewById(R.id.normal_as_no_btn);
        no.setOnClickListener(new NoClickListener(this));
        // The content view is set only here, which is why builder() has to run before show().
        mDialog.setContentView(view);
        toolList.setAdapter(adapter);
        toolList.setOnItemClickListener(this);
        return this;
    }

    public NormalActionSheet setListener(OnOkButtonListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes localWeekList directly because each row maps one-to-one onto an array
        // slot.
        adapter.setChange(position);
    }

    public class NormalASAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return localWeekList.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row reuses the ViewHolder stored in its tag, which skips inflation and
            // the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.orion_sdk_normal_action_sheet_item, parent, false);
                holder.content = (TextView) convertView.findViewById(R.id.item_title);
                holder.check = (ImageView) convertView.findViewById(R.id.check_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (localWeekList[position].isSelect()) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }

            holder.content.setText(String.format(context.getString(R.string.orion_sdk_normal_as_week), localWeekList[position].getWeek()));

            return convertView;
        }

        private class ViewHolder {
            private TextView content;
            private ImageView check;
        }

        public void setChange(int position) {
            // Flips the flag, so a checked row becomes unchecked and the reverse.
            // notifyDataSetChanged then redraws the visible rows so each check icon matches its
            // flag.
            if (localWeekList[position].isSelect()) {
                localWeekList[position].setSelect(false);
            } else {
                localWeekList[position].setSelect(true);
            }
            NormalASAdapter.this.notifyDataSetChanged();
        }

        /**
         * Returns the live array rather than a copy, so the OK listener sees every toggle made so
         * far.
         */
        public NormalSheetBean[] getIsSelected() {
            return localWeekList;
        }
    }

    public interface OnOkButtonListener {
        void onClick(NormalSheetBean[] isSelect);
    }
}

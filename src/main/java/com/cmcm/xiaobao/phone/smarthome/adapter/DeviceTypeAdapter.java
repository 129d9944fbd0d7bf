/*
 * Backs the list of device type tabs. The caller sets the items and the selected index, then
 * notifies the adapter. getView marks the row at the selected index as selected on both the row
 * and its name, and loads that type's selected logo.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.bean.DeviceUiTypeBean;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.List;

/**
 * 支持的设备页左侧的类型标签, 选中的一项用选中图标
 */
public class DeviceTypeAdapter extends BaseAdapter {
    private final Context context;
    private List<DeviceUiTypeBean> items;
    /**
     * Defaults to 0, so the first type is selected until setSelectedPosition is called; an index
     * outside the list selects no row.
     */
    private int selectedPosition;

    public DeviceTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 保留列表的引用, 之后对列表的修改在 notify 之后显示
     */
    public void setItems(List<DeviceUiTypeBean> items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; rows change after the caller notifies the adapter.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.sh_sdk_all_device_type_item, parent, false);
        DeviceUiTypeBean type = items.get(position);
        // Example: with selectedPosition 2, row 2 is marked selected and loads type_logo_select,
        // while every other row is unselected and loads type_logo.
        boolean selected = position == selectedPosition;
        TextView name = view.findViewById(R.id.tv_name);
        name.setText(type.getType_name());
        name.setSelected(selected);
        view.setSelected(selected);
        ImageLoader.loadImage(selected ? type.getType_logo_select() : type.getType_logo(), (ImageView) view.findViewById(R.id.iv));
        return view;
    }
}

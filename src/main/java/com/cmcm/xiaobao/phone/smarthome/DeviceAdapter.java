/*
 * Shows a flat list of device beans in a RecyclerView, with one extra row after them for adding a
 * device. setData replaces the list and refreshes every row. getItemViewType takes each row's kind
 * from the bean's item_type, so callers must already have put header and device beans in display
 * order. Each bound device row gets a click listener built from the adapter and its bean.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 我的设备: 类型标题 (item_type 2) 和设备 (item_type 3), 最后一项是添加设备的入口
 */
public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_DEVICE = 3;
    private static final int TYPE_ADD = 4;

    final Activity context;
    private List<SmartHomeDataBean> devices;
    ActionListener actionListener;

    public DeviceAdapter(Activity context) {
        this.context = context;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setData(List<SmartHomeDataBean> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of beans, so a null or empty list still gives one
        // row: the add entry. For example, 3 beans give 4 rows, and the add entry sits at position
        // 3.
        return (devices == null ? 0 : devices.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is checked first, so with devices null (count 1) position 0 is the add
        // entry and the list is never read. Every other position takes the bean's item_type.
        return position == getItemCount() - 1 ? TYPE_ADD : devices.get(position).getItem_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_HEADER ? R.layout.sh_sdk_device_header
                : viewType == TYPE_ADD ? R.layout.sh_sdk_device_add : R.layout.sh_sdk_device_item;
        View view = context.getLayoutInflater().inflate(layoutId, parent, false);
        if (viewType == TYPE_ADD) {
            // Only the add row gets a listener at creation time. Device rows get theirs in
            // onBindViewHolder, because those listeners need the bean.
            view.setOnClickListener(new DeviceAddClickListener(this));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ADD) {
            return;
        }
        // Only header and device rows reach this line, so position is always below devices.size().
        SmartHomeDataBean bean = devices.get(position);
        TextView name = holder.itemView.findViewById(R.id.tv_name);
        if (viewType == TYPE_HEADER) {
            name.setText(bean.getSh_equip_type_id_txt());
            return;
        }
        name.setText(bean.getEquip_rename());
        ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText(bean.getSh_equip_type_id_txt());
        // A colour of 0 means no colour. Clearing the background in that case matters because
        // recycled holders could still show an earlier row's colour.
        if (bean.getItem_bg_color() != 0) {
            holder.itemView.setBackgroundColor(bean.getItem_bg_color());
        } else {
            holder.itemView.setBackground(null);
        }
        holder.itemView.setOnClickListener(new ViewClickListener(this, bean));
    }

    /**
     * 设备列表所在页面对点击的处理
     */
    public interface ActionListener {
        void onDeviceClick(SmartHomeDataBean device);
    }
}

/*
 * RecyclerView adapter that shows one row per smart-home device, labelled with the device's
 * renamed name. BaseItemAdapter calls getViewHolder to inflate each row and bindView with each
 * data item; bindView casts it to SmartHomeDataBean and hands it to the row's holder, which
 * installs a click listener carrying that device. The listener later reaches the activity given
 * here through the holder's adapter reference to start the next screen.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.widget.BaseItemAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @FileName: BLDeviceAdapter
 */
public class BLDeviceAdapter extends BaseItemAdapter {

    /**
     * Read by DeviceViewHolderClickListener through holder.adapter.activity as the context for
     * starting the device type list.
     */
    Activity activity;

    public BLDeviceAdapter(Activity activity) {
        this.activity = activity;
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Explicit link to the enclosing adapter, so click listeners outside this class can reach
         * its activity.
         */
        final BLDeviceAdapter adapter = BLDeviceAdapter.this;
        private TextView nameView;
        private LinearLayout itemLayout;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(29472);
            nameView = itemView.findViewById(R.id.tv_unknown_name);
            itemLayout = itemView.findViewById(R.id.ll_unknown);
            AppMethodBeat.o(29472);
        }

        public void bind(SmartHomeDataBean device) {
            AppMethodBeat.i(29477);
            nameView.setText(device.getEquip_rename());
            // A new listener is created on every bind, so a recycled row always reports the device
            // it currently shows.
            itemLayout.setOnClickListener(new DeviceViewHolderClickListener(this, device));
            AppMethodBeat.o(29477);
        }
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(41609);
        DeviceViewHolder holder = new DeviceViewHolder(inflateItemView(R.layout.sh_sdk_bl_device_item, parent));
        AppMethodBeat.o(41609);
        return holder;
    }

    @Override
    protected void bindView(Object data, RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(41613);
        // Items must be SmartHomeDataBean; any other type throws ClassCastException.
        bindDevice((SmartHomeDataBean) data, holder, position);
        AppMethodBeat.o(41613);
    }

    protected void bindDevice(SmartHomeDataBean device, RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(41611);
        // The cast relies on holders coming from getViewHolder above, which always creates a
        // DeviceViewHolder.
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        viewHolder.bind(device);
        AppMethodBeat.o(41611);
    }
}

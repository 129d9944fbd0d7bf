/*
 * Feeds one device type's products to a list view. The constructor picks the type at typePosition
 * once, and each row shows that product's name and a logo loaded through ImageLoader.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.List;

/**
 * 支持的设备页右侧: 选中类型下的产品
 */
public class DeviceItemAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<AllDeviceListBean.DeviceItemBean> products;

    public DeviceItemAdapter(Activity activity, List<AllDeviceListBean.DeviceTypeBean> types, int typePosition) {
        this.activity = activity;
        // The type is resolved only here, so showing another type needs a new adapter; an
        // out-of-range typePosition throws at construction.
        this.products = types.get(typePosition).getProducts();
    }

    @Override
    public int getCount() {
        // A type whose products list is null shows as an empty list instead of failing.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only refilled below; otherwise a new row is inflated
        // without being attached to the parent.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.sh_sdk_all_device_item, parent, false);
        AllDeviceListBean.DeviceItemBean product = products.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(product.getProduct_name());
        ImageLoader.loadImage(product.getProduct_logo(), (ImageView) view.findViewById(R.id.iv));
        return view;
    }
}

/*
 * Dialog explaining how to set up one supported product. It shows the product's name and logo;
 * cancel only dismisses it, while confirm dismisses it and posts JumpDeviceList and then
 * AddBrandEvent on EventBus.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * 支持的设备中一个产品的设置方法: 先添加它的品牌, 绑定账号后即可用音箱控制
 */
public class DeviceSettingDialog extends Dialog {

    public DeviceSettingDialog(Activity activity, AllDeviceListBean.DeviceItemBean product) {
        super(activity);
        // The layout must be set before findViewById can find the name, logo and buttons below.
        setContentView(R.layout.sh_sdk_device_setting_dialog);
        ((TextView) findViewById(R.id.tv_name)).setText(product.getProduct_name());
        ImageLoader.loadImage(product.getProduct_logo(), (ImageView) findViewById(R.id.iv));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // 关闭支持的设备页, 由设备列表打开品牌列表
                EventBus.getDefault().post(new EventTag.JumpDeviceList());
                EventBus.getDefault().post(new EventTag.AddBrandEvent());
            }
        });
    }
}

/*
 * Dialog telling the user that a sync found new equipment: it shows the title from the sync result
 * and closes when confirmed.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;

/**
 * 同步发现新设备后的提示
 */
public class DeviceAddedDialog extends Dialog {

    public DeviceAddedDialog(Activity activity, SmartHomeSyncDataBean.NewEquipInfoBean equipInfo) {
        super(activity);
        setContentView(R.layout.sh_sdk_device_added_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(equipInfo.getTitle());
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

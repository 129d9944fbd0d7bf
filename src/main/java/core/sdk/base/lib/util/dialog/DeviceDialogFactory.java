/*
 * Builds the two smart-home dialogs and applies the caller's cancelable flag and one listener to
 * each. Both are returned unshown, so the caller decides when to show them.
 */
package core.sdk.base.lib.util.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.cmcm.xiaobao.phone.smarthome.dialog.DeviceAddedDialog;
import com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog;

/**
 * 智能家居页面的对话框
 */
public class DeviceDialogFactory {

    /**
     * 发现新设备的提示; 关闭时通知 onDismiss
     */
    public static DeviceAddedDialog createAddedDialog(Activity activity, SmartHomeSyncDataBean.NewEquipInfoBean equipInfo,
                                                      DialogInterface.OnDismissListener onDismiss, boolean cancelable) {
        // A new dialog on each call; nothing is cached.
        DeviceAddedDialog dialog = new DeviceAddedDialog(activity, equipInfo);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(onDismiss);
        return dialog;
    }

    /**
     * 产品的设置方法
     */
    public static DeviceSettingDialog createSettingDialog(Activity activity, AllDeviceListBean.DeviceItemBean product,
                                                          DialogInterface.OnShowListener onShow, boolean cancelable) {
        // Same pattern as createAddedDialog, but with a show listener in place of a dismiss
        // listener.
        DeviceSettingDialog dialog = new DeviceSettingDialog(activity, product);
        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(onShow);
        return dialog;
    }
}

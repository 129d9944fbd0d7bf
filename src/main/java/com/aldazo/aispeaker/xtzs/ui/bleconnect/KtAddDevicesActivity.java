/*
 * Subclasses AddDevicesActivity and supplies its own click closure, its own retry dialog for a
 * search that found nothing, and its own Bluetooth-off dialog. The static helpers let the dialog
 * listener classes change isDialogShowing, leave the page or scan again through the activity.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.app.Dialog;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The add-devices page with its own dialogs: "search again" only searches while Bluetooth is on
 * and no search runs, and closing the "nothing found" dialog leaves the page.
 */
public class KtAddDevicesActivity extends AddDevicesActivity {

    /**
     * isDialogShowing and scanning are fields inherited from AddDevicesActivity.
     */
    static void setDialogShowing(KtAddDevicesActivity activity, boolean showing) {
        activity.isDialogShowing = showing;
    }

    /**
     * Click handling is handed to the parent's onAddDevicesClick.
     */
    static void onClickAroundBody(KtAddDevicesActivity activity, View v, JoinPoint joinPoint) {
        onAddDevicesClick(activity, v, joinPoint);
    }

    /**
     * The dialog flag is cleared before the page closes.
     */
    static void handleDialogDismiss(KtAddDevicesActivity activity) {
        setDialogShowing(activity, false);
        activity.finish();
    }

    static boolean isBluetoothEnabled(KtAddDevicesActivity activity) {
        return BluetoothDeviceUtils.isBluetoothEnabled();
    }

    static boolean isScanning(KtAddDevicesActivity activity) {
        return activity.scanning;
    }

    static void startScan(KtAddDevicesActivity activity) {
        // The dialog flag is cleared before the new scan starts.
        setDialogShowing(activity, false);
        activity.startScan();
    }

    @Override
    AroundClosure clickClosure(Object[] state) {
        // Replaces the parent's click closure with KtAddDevicesClickCall.
        return new KtAddDevicesClickCall(state);
    }

    @Override
    Dialog createRetryDialog() {
        // Exit goes to KtAddDevicesDismissListener and search again goes to
        // KtAddDevicesRetryListener.
        return DialogUtil.createAlertDialog(this, getString(R.string.add_devices_none),
                getString(R.string.add_devices_none_tips), getString(R.string.ble_wifi_connect_exit),
                new KtAddDevicesDismissListener(this), getString(R.string.add_devices_search_again), new KtAddDevicesRetryListener(this));
    }

    @Override
    Dialog createBluetoothDialog() {
        // The flag is set when the dialog is built, before the caller shows it.
        setDialogShowing(this, true);
        return DialogUtil.createAlertDialog(this, getString(R.string.add_devices_bluetooth_off),
                getString(R.string.add_devices_bluetooth_tips), getString(R.string.cancel),
                new KtAddDevicesCancelListener(this), getString(R.string.add_devices_open_bluetooth),
                new KtAddDevicesBluetoothClickListener(this));
    }
}

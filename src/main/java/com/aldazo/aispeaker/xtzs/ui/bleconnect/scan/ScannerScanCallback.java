/*
 * Hands API 21+ scan results from BleScanManager's scanner to that manager's listener as device,
 * RSSI and raw advertisement bytes. The platform-side ScanFilter set in startScan has already
 * selected the devices.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 描述 : 蓝牙搜索回调
 */
class ScannerScanCallback extends ScanCallback {
    /**
     * Its listener is read anew on each result, so a later init takes effect at once.
     */
    final BleScanManager manager;

    ScannerScanCallback(BleScanManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        AppMethodBeat.i(107571);
        super.onScanResult(callbackType, result);
        // A null result is dropped, and a missing scan record becomes null bytes for the listener.
        if (result == null) {
            AppMethodBeat.o(107571);
            return;
        }
        if (manager.listener != null) {
            ScanRecord record = result.getScanRecord();
            manager.listener.onLeScan(result.getDevice(),
                    result.getRssi(),
                    record == null ? null : record.getBytes());
        }
        AppMethodBeat.o(107571);
    }
}

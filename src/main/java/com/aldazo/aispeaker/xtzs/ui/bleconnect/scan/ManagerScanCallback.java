/*
 * Receives API 21+ BLE scan results for BleManager and turns each ScanResult into the device, RSSI
 * and raw advertisement bytes that its listener takes. Filtering is left to the ScanFilter set in
 * startScan.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 描述 : 蓝牙搜索器回调
 */
class ManagerScanCallback extends ScanCallback {
    /**
     * The owner whose listener field is read on every result, so results go to whatever listener
     * init last set.
     */
    final BleManager manager;

    ManagerScanCallback(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        AppMethodBeat.i(92096);
        super.onScanResult(callbackType, result);
        // Null results are ignored; a result without a scan record is passed on with null bytes.
        if (result == null) {
            AppMethodBeat.o(92096);
            return;
        }
        if (manager.listener != null) {
            ScanRecord record = result.getScanRecord();
            manager.listener.onLeScan(result.getDevice(),
              result.getRssi(),
              record == null ? null : record.getBytes());
        }
        AppMethodBeat.o(92096);
    }
}

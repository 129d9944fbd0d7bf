/*
 * Keeps one process-wide object that runs BLE scanning and holds a single GATT connection for
 * sending Wi-Fi settings to a device. init must come first, since it stores the activity and
 * listener, builds the connection callback and the API 21+ scan callback, and fetches the adapter.
 * Below Lollipop, startScan uses startLeScan, and results come through onLeScan, are filtered by
 * hasTargetService and are posted to the UI thread. On API 21+, the platform filters by service
 * UUID and ManagerScanCallback forwards results to the same listener. connect stops scanning and
 * replaces the stored gatt, writeData sends over it, and disconnect and closeGatt release it.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.scan;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelUuid;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleScanCallback;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 ** 描述 : 管理组件
 **/
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleManager implements BluetoothAdapter.LeScanCallback {

    private String TAG = "BleManager";
    /**
     * Set by init from the system BluetoothManager; it stays null when that service is missing,
     * which startScan and notifyConnectedDevices check for.
     */
    private BluetoothAdapter adapter = null;
    /**
     * The only open GATT connection: connect replaces it, and closeGatt closes it and resets it to
     * null, so null means no connection is held.
     */
    private BluetoothGatt gatt;

    //蓝牙搜索回调
    private Object scanCallback;
    //扫描器
    private BluetoothLeScanner scanner;
    /**
     * Context for connectGatt and the failure toast, and the target for posting scan results to
     * the UI thread; it is set only in init.
     */
    private Activity activity;
    /**
     * Device addresses that notifyConnectedDevices leaves out when reporting; when the set is
     * empty, every queried device is reported.
     */
    private final HashSet<String> excludedAddresses = new HashSet<>();

    /**
     * 连接状态回调
     **/
    private com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleManager gattCallback;

    /**
     * Package-visible so ManagerScanCallback can hand API 21+ scan results straight to it; it is
     * null until init, and onLeScan drops results while it is null.
     */
    BleScanCallback listener;

    /**
     * Holder-class singleton: the JVM runs this static block once, when InstanceHolder is first
     * touched in getInstance, so creation is lazy and thread-safe without locking.
     */
    private static class InstanceHolder {
        private static BleManager INSTANCE;

        static {
            AppMethodBeat.i(98386);
            INSTANCE = new BleManager();
            AppMethodBeat.o(98386);
        }
    }

    public static BleManager getInstance() {
        AppMethodBeat.i(107711);
        BleManager instance = InstanceHolder.INSTANCE;
        AppMethodBeat.o(107711);
        return instance;
    }

    /**
     * During the holder's static initializer INSTANCE is still null, so the first construction
     * passes; any later construction, for example through reflection, throws.
     */
    private BleManager() {
        AppMethodBeat.i(107710);
        if (InstanceHolder.INSTANCE != null) {
            IllegalStateException e = new IllegalStateException();
            AppMethodBeat.o(107710);
            throw e;
        }
        AppMethodBeat.o(107710);
    }

    /**
    * 初始化
    */
    public void init(Activity activity, BleScanCallback listener) {
        AppMethodBeat.i(107712);
        this.activity = activity;
        this.listener = listener;
        // The connection callback class has the same simple name as this class, so it must be
        // fully qualified; it gets the same listener, so connection events and scan results reach
        // one receiver.
        gattCallback = new com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleManager(activity, listener);
        // ScanCallback exists only from API 21, while this class allows API 18, so the field is
        // typed Object and the callback is created, and later cast, only on API 21+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scanCallback = new ManagerScanCallback(this);
        }
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) adapter = manager.getAdapter();
        AppMethodBeat.o(107712);
    }

    /**
    * 蓝牙搜索结果的处理
    * @param device 蓝牙Bean类
     * @param rssi 信号强度
     * @param scanRecord 搜索的记录
    */
    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        AppMethodBeat.i(107713);
        // Results that arrive before init has supplied a listener are discarded.
        if (listener == null) {
            AppMethodBeat.o(107713);
            return;
        }
        // The pre-Lollipop startLeScan has no filter, so the advertisement is checked here for the
        // target service; API 21+ scans are filtered by the ScanFilter instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !hasTargetService(scanRecord)) {
            AppMethodBeat.o(107713);
            return;
        }
        // On the main thread the listener is called directly; otherwise the call is posted through
        // the activity, so the listener always runs on the UI thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            listener.onLeScan(device, rssi, scanRecord);
        } else {
            activity.runOnUiThread(() -> {
                AppMethodBeat.i(107723);
                listener.onLeScan(device, rssi, scanRecord);
                AppMethodBeat.o(107723);
            });
        }
        AppMethodBeat.o(107713);
    }

    /**
    * 判断广播数据中是否含有目标服务的 UUID
    */
    private boolean hasTargetService(byte[] scanRecord) {
        AppMethodBeat.i(107714);
        if (scanRecord == null) {
            AppMethodBeat.o(107714);
            return false;
        }
        // Walks the record as AD structures: a length byte that counts the type byte plus the
        // data, then the type byte, then length-1 data bytes.
        int pos = 0;
        // Stops once fewer than three bytes remain, which is the least that can hold a length, a
        // type and one data byte.
        while (pos < scanRecord.length - 2) {
            int length = scanRecord[pos++] & 0xFF;
            // A zero length ends the meaningful data, and a length running past the array means a
            // malformed record; both end the search with false.
            if (length == 0 || pos + length > scanRecord.length) {
                AppMethodBeat.o(107714);
                return false;
            }
            final int type = scanRecord[pos++];
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    // Two bytes per UUID: for length 5 (four data bytes) the loop runs at i=0
                    // (1<4) and i=2 (3<4), stops at i=4, reads two UUIDs and leaves pos at the
                    // next structure.
                    for (int i = 0; i + 1 < length - 1; i += 2) {
                        int lsb = scanRecord[pos++] & 0xFF;
                        int msb = scanRecord[pos++] & 0xFF;
                        // Little-endian pair expanded into the Bluetooth base UUID; for example,
                        // bytes 0x0D 0x18 give 0x180D, which becomes
                        // 0000180d-0000-1000-8000-00805f9b34fb.
                        int uuidValue = (msb << 8) + lsb;
                        String uuidString = String.format("%08x-0000-1000-8000-00805f9b34fb", uuidValue);
                        UUID uuid = UUID.fromString(uuidString);
                        if (BleUuids.serviceUuid.equals(uuid)) {
                            AppMethodBeat.o(107714);
                            return true;
                        }
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                    // Loop through the advertised 128-bit UUID's.
                    while (length >= 16) {
                        try {
                            // Wrap the advertised bits and order them.
                            ByteBuffer buffer = ByteBuffer.wrap(scanRecord, pos, 16).order(ByteOrder.LITTLE_ENDIAN);
                            long mostSignificantBit = buffer.getLong();
                            long leastSignificantBit = buffer.getLong();
                            // Read little-endian, the first eight bytes are the low half of the
                            // UUID and the next eight the high half, which is why they go into the
                            // constructor swapped relative to their variable names.
                            UUID uuid = new UUID(leastSignificantBit, mostSignificantBit);
                            if (BleUuids.serviceUuid.equals(uuid)) {
                                AppMethodBeat.o(107714);
                                return true;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            // Defensive programming.
                        } finally {
                            // Advancing in finally keeps the walk moving even when wrap throws
                            // because fewer than 16 bytes remain.
                            pos += 16;
                            length -= 16;
                        }
                    }
                    break;
                default:
                    // pos already sits past the type byte, so skipping length-1 data bytes lands
                    // on the next length byte.
                    pos += length - 1;
                    break;
            }
        }
        AppMethodBeat.o(107714);
        return false;
    }

    /**
    * 蓝牙断开连接
    */
    public void disconnect() {
        AppMethodBeat.i(107719);
        // The link is disconnected before it is closed; with no connection held, the call does
        // nothing.
        if (gatt != null) {
            gatt.disconnect();
            closeGatt();
        }
        AppMethodBeat.o(107719);
    }

    /**
     * 开始蓝牙扫描
     */
    public synchronized void startScan() {
        AppMethodBeat.i(107721);
        // With no adapter (init not called, or no Bluetooth service), scanning is skipped
        // silently.
        if (adapter == null) {
            AppMethodBeat.o(107721);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Results from this path arrive in onLeScan, which does the service filtering itself.
            boolean start = adapter.startLeScan(this);
            Log.d(TAG, "startLeScan:" + start);
        } else {
            String PRODUCT_SERVICE_UUID = "1B7E8251-2877-41C3-B46E-CF057C562023";
            ParcelUuid xClient = ParcelUuid.fromString(PRODUCT_SERVICE_UUID);
            // The platform reports only devices that advertise this fixed service UUID.
            ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(xClient).build();
            List<ScanFilter> scanFilters = Collections.singletonList(scanFilter);
            // Low-latency mode with a report delay of 0 delivers each result at once instead of
            // batching.
            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0).build();
            // Stored so that stopScan stops the same scanner; getBluetoothLeScanner returns null
            // when Bluetooth is off, and then no scan starts.
            scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.startScan(scanFilters, scanSettings, (ScanCallback) scanCallback);
            }
        }
        AppMethodBeat.o(107721);
    }

    /**
    * 蓝牙搜索停止
    */
    public void stopScan() {
        AppMethodBeat.i(107722);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            adapter.stopLeScan(this);
      } else {
            // Reuses the scanner stored by startScan, fetching one if none was stored; stopping
            // requires the same callback object that started the scan.
            if (scanner == null) {
                scanner = adapter.getBluetoothLeScanner();
            }
             scanner.stopScan((ScanCallback) scanCallback);
        }
        AppMethodBeat.o(107722);
    }

    /**
    * 查询 GATT 设备并通知回调
    */
    public void notifyConnectedDevices(Activity activity) {
        AppMethodBeat.i(107716);
        BluetoothManager mBluetoothManager = null;
        // The system manager is looked up only once init has set adapter; otherwise the listener
        // gets onScanStarted instead of a device list.
        if (adapter != null) {
            mBluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (mBluetoothManager == null) {
            if (listener != null) listener.onScanStarted();
            AppMethodBeat.o(107716);
            return;
        }
        //GATT_SERVER表示要连接的配置文件的状态
        //IntArray  连接状态
        List<BluetoothDevice> devices = mBluetoothManager.getDevicesMatchingConnectionStates(BluetoothProfile.GATT_SERVER,
                new int[]{BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED});
        if (devices != null) {
            Log.d(TAG, "addDevices devices.size :" + devices.size());
        }
        // Each device from the GATT_SERVER query, whether connected or disconnected, goes to
        // onDeviceDisconnected unless its address is excluded; the empty-set test skips the
        // lookup.
        for (BluetoothDevice device : devices) {
            if (excludedAddresses.size() == 0 || !excludedAddresses.contains(device.getAddress())) {
                listener.onDeviceDisconnected(device);
            }
        }
        AppMethodBeat.o(107716);
    }

    /**
     * 通过当前连接写入数据
    */
    public void writeData(String ssid, String password, String key, String data) {
        AppMethodBeat.i(107717);
        // Passes the Wi-Fi credentials and data to the connection callback together with the
        // current gatt, which is null unless connect has succeeded.
        gattCallback.writeWifiConfig(ssid, password, key, gatt, data);
        AppMethodBeat.o(107717);
    }

    /**
    *  真正的设备连接
     *
    * @param device 要连接的设备
    */
    public void connect(BluetoothDevice device) {
        AppMethodBeat.i(107718);
        if (device == null) {
            AppMethodBeat.o(107718);
            return;
        }
        // Scanning stops first, and any earlier connection is closed, so only one GATT client is
        // held at a time.
        stopScan();
        closeGatt();
        // autoConnect false makes a direct connection attempt; its progress is reported through
        // gattCallback.
        gatt = device.connectGatt(activity, false, gattCallback);
        // A null result means no connection object was created: the user sees a long toast, and
        // gatt stays null.
        if (gatt == null) {
            Toast.makeText(activity, "联网失败", Toast.LENGTH_LONG).show();
        }
        AppMethodBeat.o(107718);
    }

    /**
    * 连接关闭
    */
    public void closeGatt() {
        AppMethodBeat.i(107720);
        // Resetting to null after close makes repeated calls do nothing.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        AppMethodBeat.o(107720);
    }
}

/*
 * Drives a BLE GATT client session that sends Wi-Fi settings to a device. Android calls the
 * overridden callbacks on a Bluetooth binder thread, and each one hands its result to the
 * Activity's UI thread as a small Runnable task. Connecting runs connect, then discoverServices,
 * then onServicesDiscovered, then a posted DeviceConnectTask; onGattReady then logs the service
 * tree and queues a device-name read. Reads and writes go through the shared GattOperationQueue
 * from BleUtils, which the read, write and descriptor callbacks advance with onOperationDone
 * whatever their status. writeWifiConfig queues the Wi-Fi characteristics, but first detours
 * through an MTU request when a value is longer than 20 bytes.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUtils;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUtils.GattOperationQueue;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.PropertyFormatter;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class BleManager extends BluetoothGattCallback {
    BleScanCallback listener;

    /**
     * Stops a second MTU request within one writeWifiConfig pass. It is cleared before requestMtu
     * so that the call resumed from onMtuChanged writes at once, and it is set back to true once
     * the writes are queued.
     */
    private boolean mtuRequestAllowed = true;

    /**
     * Shared queue from BleUtils. The enqueue calls only stage operations and start begins issuing
     * them; each completion callback calls onOperationDone so the queue can move on to the next
     * one.
     */
    private final GattOperationQueue gattQueue = BleUtils.getOperationQueue();

    private Activity activity;

    public BleManager(Activity activity,
                      BleScanCallback bleClientListener) {
        // Each method body sits between AppMethodBeat.i and AppMethodBeat.o with the same id, so
        // any early return has to call o first, as onConnectionStateChange and writeWifiConfig do.
        AppMethodBeat.i(105025);
        this.activity = activity;
        this.listener = bleClientListener;
        AppMethodBeat.o(105025);

    }

    String logTag = "BleManager";

    /**
     * Read and cleared on the UI thread by DescriptorNotifyTask. While it is true, the first
     * notification-descriptor read with a state above zero turns on notifications for the Wi-Fi
     * notify characteristic.
     */
    boolean notifyPending;

    /**
     * Last arguments given to writeWifiConfig, kept so that onMtuChanged can replay the same write
     * after the MTU exchange.
     */
    private String ssid;
    private String password;
    private String extraData;
    private String checkData;


    /**
     * Notifications are not replies to queued operations, so unlike the read and write callbacks
     * this one does not call onOperationDone; any error thrown while posting is only logged.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic gattCharacteristic) {
        AppMethodBeat.i(105041);
        try {

            this.postCharacteristicChanged(activity, gattCharacteristic);
        } catch (Throwable throwable) {
            Log.e(this.logTag, "error", throwable);
        }
        AppMethodBeat.o(105041);
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCharacteristicRead(BluetoothGatt bluetoothGatt,
                                     BluetoothGattCharacteristic gattCharacteristic, int status) {
        AppMethodBeat.i(105036);
        // A null characteristic is only logged; the post and the queue advance still happen.
        if (gattCharacteristic == null) {
            Log.d(this.logTag, "characteristic == null");
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            try {
                this.postCharacteristicRead(activity, gattCharacteristic);
            } catch (Throwable throwable) {
                Log.e(this.logTag, "error", throwable);
            }
        }
        // Runs whatever the status, so a failed read does not hold up the operations queued after
        // it.
        this.gattQueue.onOperationDone();
        AppMethodBeat.o(105036);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
                                      BluetoothGattCharacteristic gattCharacteristic, int status) {
        AppMethodBeat.i(105046);
        Log.d(this.logTag, "onCharacteristicWrite: " + "address==" + bluetoothGatt.getDevice().getAddress() + ", status = " + status);
        super.onCharacteristicWrite(bluetoothGatt, gattCharacteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            try {
                this.postCharacteristicWriteDone(activity, gattCharacteristic);
            } catch (Throwable throwable) {
                Log.e(this.logTag, "error", throwable);
            }
        }
        this.gattQueue.onOperationDone();
        AppMethodBeat.o(105046);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status,
                                        int newState) {
        AppMethodBeat.i(105029);
        Log.d(this.logTag, "onConnectionStateChange(): " + "address==" + bluetoothGatt.getDevice()
                .getAddress() + ", status = " + status + ", state=" + newState);
        // There are three outcomes. A connected state with GATT_SUCCESS and an accepted
        // discoverServices returns early and waits for onServicesDiscovered. A failure status or a
        // refused discoverServices closes the gatt and posts connected=false with needRetry=true.
        // A success status with any state other than connected posts connected=false with
        // needRetry=false and does not close.
        boolean state = newState == BluetoothProfile.STATE_CONNECTED;
        boolean isSuccess = status == BluetoothGatt.GATT_SUCCESS;
        if (state && isSuccess) {
            // isSuccess is reused to hold whether discovery started, so a refused discoverServices
            // falls through to the close-and-retry path below.
            isSuccess = bluetoothGatt.discoverServices();
            if (isSuccess) {
                Log.d(this.logTag, "discoverServices ok");
                AppMethodBeat.o(105029);
                return;
            }
        }

        if (!isSuccess) {
            Log.d(this.logTag, "discoverServices failed");
            bluetoothGatt.close();
        }
        postConnectionResult(activity, false, !isSuccess, bluetoothGatt);
        AppMethodBeat.o(105029);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt bluetoothGatt,
                                 BluetoothGattDescriptor gattDescriptor, int status) {
        AppMethodBeat.i(105039);

        if (status == BluetoothGatt.GATT_SUCCESS) {
            try {
                this.postDescriptorRead(activity, gattDescriptor, bluetoothGatt);
            } catch (Throwable throwable) {
                Log.e(this.logTag, "error", throwable);
            }
        }
        this.gattQueue.onOperationDone();
        AppMethodBeat.o(105039);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt bluetoothGatt,
                                  BluetoothGattDescriptor gattDescriptor, int status) {
        AppMethodBeat.i(105043);
        Log.d(this.logTag, "onDescriptorWrite: " + "address==" + bluetoothGatt.getDevice().getAddress() + ", status = " + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            try {
                this.postDescriptorWrite(activity, gattDescriptor);
            } catch (Throwable throwable) {
                Log.e(this.logTag, "error", throwable);
            }
        }
        this.gattQueue.onOperationDone();
        AppMethodBeat.o(105043);
    }


    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        AppMethodBeat.i(105057);
        super.onMtuChanged(gatt, mtu, status);
        // On failure the write still goes ahead at the current MTU; mtuRequestAllowed stays
        // false, so writeWifiConfig writes without asking again.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d(logTag, String.format("onMtuChanged：mtu = %s", mtu));
        }
        // resume the write that was deferred for the MTU request
        writeWifiConfig(ssid, password, checkData, gatt, extraData);
        AppMethodBeat.o(105057);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        AppMethodBeat.i(105034);
        Log.d(this.logTag, "onServicesDiscovered: " + "address==" + bluetoothGatt.getDevice().getAddress() + ", status = " + status);
        // A failed discovery closes the gatt before posting, so the connection task gets a closed
        // client with needRetry=true; success posts connected=true with needRetry=false.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            bluetoothGatt.close();
            try {
                this.postConnectionResult(activity, false, true, bluetoothGatt);
            } catch (Throwable throwable) {
                Log.e(this.logTag, "error", throwable);
            }
        } else {
            try {
                this.postConnectionResult(activity, true, false, bluetoothGatt);
            } catch (Throwable throwable) {
                Log.e(this.logTag, "error", throwable);
            }
        }
        AppMethodBeat.o(105034);
    }


    /**
     * Every connection outcome reaches the UI thread through here; DeviceConnectTask receives this
     * manager, the retry flag, the gatt and the connected flag.
     */
    private void postConnectionResult(Activity activity,
                                      boolean connected, boolean needRetry, BluetoothGatt bluetoothGatt) {
        AppMethodBeat.i(105048);
        activity.runOnUiThread(new DeviceConnectTask(this, needRetry, bluetoothGatt, connected));
        AppMethodBeat.o(105048);
    }

    /**
     * CharacteristicWriteTask has an empty run, so a successful write has no UI effect beyond the
     * queue advance done in onCharacteristicWrite.
     */
    private void postCharacteristicWriteDone(Activity activity,
                                             BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        AppMethodBeat.i(105074);
        activity.runOnUiThread(new CharacteristicWriteTask(this));
        AppMethodBeat.o(105074);
    }


    /**
     * Debug dump of the discovered services. For each characteristic it logs the UUID,
     * permissions, properties and cached value, the value decoded as a String with the platform
     * charset; descriptors log only their UUIDs.
     */
    private void logServices(BluetoothGatt gatt) {
        AppMethodBeat.i(105052);
        List<BluetoothGattService> list = gatt.getServices();
        Log.d(this.logTag, "list.size: " + list.size());
        for (BluetoothGattService service : list) {
            Log.d(this.logTag, "service uuid: " + service.getUuid().toString().trim().toUpperCase());
            List<BluetoothGattService> services = service.getIncludedServices();
            Log.d(this.logTag, "includedServices size:" + services.size());
            List<BluetoothGattCharacteristic> cList = service.getCharacteristics();
            Log.d(this.logTag, "cList.size: " + cList.size());
            for (BluetoothGattCharacteristic characteristic : cList) {
                Log.d(this.logTag, "characteristic uuid: " + characteristic.getUuid().toString().trim().toUpperCase());
                int permission = characteristic.getPermissions();
                Log.d(this.logTag, "permission: " + PropertyFormatter.formatPermissions(permission));
                int property = characteristic.getProperties();
                Log.d(this.logTag, "property: " + PropertyFormatter.formatProperties(property));
                byte[] data = characteristic.getValue();
                if (data != null && data.length > 0) {
                    Log.d(this.logTag, "data.length:" + data.length);
                    Log.d(this.logTag, "characteristic.getValue():" + new String(data));
                } else {
                    Log.d(this.logTag, "characteristic.getValue() == null");
                }
                List<BluetoothGattDescriptor> dList = characteristic.getDescriptors();
                Log.d(this.logTag, "dList.size: " + dList.size());
                for (BluetoothGattDescriptor descriptor : dList) {
                    Log.d(this.logTag, "descriptor uuid: " + descriptor.getUuid().toString().trim().toUpperCase());
                }
            }
        }
        AppMethodBeat.o(105052);
    }

    /**
     * Queues a read of the device-name characteristic and starts the queue; the value comes back
     * through onCharacteristicRead and is logged by ReadCallbackTask.
     */
    private void readDeviceName(BluetoothGatt gatt) {
        AppMethodBeat.i(105060);
        Log.d(this.logTag, "readDeviceNameCharacteristics");
        BluetoothGattCharacteristic gattCharacteristic = BleUtils.getCharacteristic(gatt,
                BleUuids.DEVICE_NAME_SERVICE_UUID, BleUuids.DEVICE_NAME_UUID);
        this.gattQueue.enqueueRead(gatt, gattCharacteristic);
        this.gattQueue.start();
        AppMethodBeat.o(105060);
    }

    /**
     * Logs the whole service tree first and then starts the device-name read, so the dump appears
     * before any read result.
     */
    final void onGattReady(BluetoothGatt gatt) {
        AppMethodBeat.i(105068);
        this.logServices(gatt);
        this.readDeviceName(gatt);
        AppMethodBeat.o(105068);
    }

    private void postCharacteristicRead(Activity activity, BluetoothGattCharacteristic characteristic) {
        AppMethodBeat.i(105071);
        activity.runOnUiThread(new ReadCallbackTask(this, characteristic));
        AppMethodBeat.o(105071);
    }

    @SuppressLint("NewApi")
    public void writeWifiConfig(String ssid, String password, String checkData, BluetoothGatt mGattClient, String extraData) {
        AppMethodBeat.i(105056);
        this.ssid = ssid;
        this.password = password;
        this.extraData = extraData;
        this.checkData = checkData;
        // Sizes are byte counts in the platform default charset, not character counts. extraData
        // is left out of the maximum, so only the SSID, password and check data can trigger the
        // MTU request.
        int ssidSize = ssid.getBytes().length;
        int pwdSize = password.getBytes().length;
        int dataSize = checkData.getBytes().length;
        int max = ssidSize > pwdSize ? ssidSize : pwdSize;
        max = max > dataSize ? max : dataSize;

        // values longer than 20 bytes need a larger MTU first; the write continues in onMtuChanged
        if (max > 20 && (mtuRequestAllowed)) {
            mtuRequestAllowed = false;
            // Asks for max+3 because each ATT write carries 3 header bytes; a 28-byte SSID
            // requests MTU 31. If requestMtu returns false, the flag stays false and the writes go
            // ahead in this same call at the current MTU.
            if (mGattClient.requestMtu(max + 3)) {
                AppMethodBeat.o(105056);
                return;
            }
        }

        // The write order is fixed: SSID, passphrase when non-empty, extra data, security type,
        // check data, then the passphrase only when it is empty. The passphrase is therefore
        // written exactly once either way, and for an open network it is written last.
        LogUtil.d(logTag, "ssid: " + ssid);
        BluetoothGattCharacteristic characteristic = BleUtils.getCharacteristic(mGattClient, BleUuids.WIFI_CONFIG_SERVICE_UUID,
                BleUuids.WIFI_CONFIG_NW_SSID_UUID);
        characteristic.setValue(ssid.getBytes());
        this.gattQueue.enqueueWrite(mGattClient, characteristic);

        LogUtil.d(logTag, "password: " + (TextUtils.isEmpty(password) ? "" : "******"));
        if (!TextUtils.isEmpty(password)) {
            characteristic = BleUtils.getCharacteristic(mGattClient, BleUuids.WIFI_CONFIG_SERVICE_UUID, BleUuids.WIFI_CONFIG_NW_PASSPHRASE_UUID);
            characteristic.setValue(password.getBytes());
            this.gattQueue.enqueueWrite(mGattClient, characteristic);
        }

        characteristic = BleUtils.getCharacteristic(mGattClient, BleUuids.WIFI_CONFIG_SERVICE_UUID, BleUuids.WIFI_CONFIG_EXTRA_DATA_UUID);
        characteristic.setValue(extraData.getBytes());
        this.gattQueue.enqueueWrite(mGattClient, characteristic);

        // The security type is sent as text: an empty password gives "NONE", anything else gives
        // "WPA-PSK".
        String security = TextUtils.isEmpty(password) ? "NONE" : "WPA-PSK";
        characteristic = BleUtils.getCharacteristic(mGattClient, BleUuids.WIFI_CONFIG_SERVICE_UUID, BleUuids.WIFI_CONFIG_SECURITY_TYPE_UUID);
        characteristic.setValue(security.getBytes());
        this.gattQueue.enqueueWrite(mGattClient, characteristic);

        LogUtil.d(logTag, "checkdata: " + checkData);
        characteristic = BleUtils.getCharacteristic(mGattClient, BleUuids.WIFI_CONFIG_SERVICE_UUID, BleUuids.WIFI_CONFIG_CHECK_DATA_UUID);
        characteristic.setValue(checkData.getBytes());
        this.gattQueue.enqueueWrite(mGattClient, characteristic);

        if (TextUtils.isEmpty(password)) {
            characteristic = BleUtils.getCharacteristic(mGattClient, BleUuids.WIFI_CONFIG_SERVICE_UUID, BleUuids.WIFI_CONFIG_NW_PASSPHRASE_UUID);
            characteristic.setValue(password.getBytes());
            this.gattQueue.enqueueWrite(mGattClient, characteristic);
        }

        // Turns on local notification delivery for whichever characteristic was assigned last: the
        // passphrase one when the password is empty, otherwise the check-data one. This call acts
        // only on the Android side; no descriptor write is queued.
        mGattClient.setCharacteristicNotification(characteristic, true);
        // Reset so that the next writeWifiConfig call may request an MTU again.
        mtuRequestAllowed = true;
        // start comes after every enqueue, so the whole batch is staged before the first write is
        // issued.
        this.gattQueue.start();
        AppMethodBeat.o(105056);
    }


    private void postDescriptorRead(Activity activity,
                                    BluetoothGattDescriptor bluetoothGattDescriptor, BluetoothGatt gatt) {
        AppMethodBeat.i(105072);
        activity.runOnUiThread(new DescriptorNotifyTask(this, bluetoothGattDescriptor, gatt));
        AppMethodBeat.o(105072);
    }

    /**
     * DescriptorWriteIdleTask's run is empty; the useful effect of a descriptor write is the queue
     * advance in onDescriptorWrite.
     */
    private void postDescriptorWrite(Activity activity,
                                     BluetoothGattDescriptor descriptor) {
        AppMethodBeat.i(105073);
        activity.runOnUiThread(new DescriptorWriteIdleTask(this));
        AppMethodBeat.o(105073);
    }


    private void postCharacteristicChanged(Activity activity,
                                           BluetoothGattCharacteristic gattCharacteristic) {
        AppMethodBeat.i(105076);
        activity.runOnUiThread(new CharacteristicChangedTask(this, gattCharacteristic));
        AppMethodBeat.o(105076);
    }

}

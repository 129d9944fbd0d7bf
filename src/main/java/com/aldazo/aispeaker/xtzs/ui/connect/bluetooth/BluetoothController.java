/*
 * Runs the phone's classic Bluetooth side from one shared instance: it scans for devices, bonds
 * them, opens RFCOMM sockets with the serial-port UUID, asks the A2DP proxy to connect by address,
 * and writes newline-ended UTF-8 text to the socket. init must run first, because nearly every
 * other method checks or uses the adapter that init sets. register and unregister pair a broadcast
 * receiver with a discovery listener. Two separate counters bound retries: connectRetryCount for
 * failed socket connects, which start a new thread, and retryCount for failed A2DP connects, which
 * repost after three seconds. A socket connect reports success to the caller's Handler as message
 * what 4.
 */
package com.aldazo.aispeaker.xtzs.ui.connect.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.lifecycle.BaseAppLike;
import com.aldazo.aispeaker.xmlogin.manager.task.DelayedTaskPoster;
import com.aldazo.aispeaker.xtzs.utils.BluetoothDeviceUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothController {

    /**
     * Assigned once in the static block at the end of the class, and every RFCOMM socket created
     * here uses it.
     */
    public static UUID sppUuid;
    /**
     * connectByAddress tries an A2DP connection only while this is non-null; otherwise it logs and
     * stops, with no retry and no callback.
     */
    BluetoothA2dp a2dpProfile;
    /**
     * Set by register and cleared by unregister.
     */
    DiscoveryListener discoveryListener;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The one RFCOMM socket the class keeps; each new connect attempt closes the previous socket
     * before replacing it, and sendMessage and command 404 act on whatever socket is stored here.
     */
    private BluetoothSocket socket;
    /**
     * Within this class, only onConnectFailed is called, from retryConnect; the field may be null
     * and is checked before use.
     */
    ConnectListener connectListener;
    private final BluetoothProfile.ServiceListener profileListener;
    private final BroadcastReceiver stateReceiver;
    /**
     * Counts consecutive failed socket connects and is reset to 0 only when a socket is found or
     * made connected.
     */
    private int connectRetryCount;
    /**
     * Counts A2DP connect failures in connectByAddress; it resets on success or when the limit
     * hands the failure to the listener.
     */
    private int retryCount;

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, without
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final BluetoothController instance;

        static {
            // Each method here passes a number to i on entry and the same number to o on every
            // exit path; keep that pairing when adding early returns.
            AppMethodBeat.i(108699);
            instance = new BluetoothController();
            AppMethodBeat.o(108699);
        }
    }

    public interface ConnectListener {
        void onDeviceEvent(BluetoothDevice bluetoothDevice, int state);

        void onConnectFailed(String address);
    }

    public interface DiscoveryListener {
        void onSearchEnd();

        void onDeviceFound(BluetoothDevice bluetoothDevice);

        void onBltIng(BluetoothDevice bluetoothDevice);

        void onBltEnd(BluetoothDevice bluetoothDevice);

        void onBltStateChanged();

        void onBltNone(BluetoothDevice bluetoothDevice);
    }

    public static BluetoothController getInstance() {
        AppMethodBeat.i(92009);
        BluetoothController bluetoothController = SingletonHolder.instance;
        AppMethodBeat.o(92009);
        return bluetoothController;
    }

    /**
     * Must follow a matching register, because Android throws if the receiver isn't currently
     * registered.
     */
    public void unregister(Context context) {
        AppMethodBeat.i(92032);
        context.unregisterReceiver(this.stateReceiver);
        if (this.discoveryListener != null) {
            this.discoveryListener = null;
        }
        AppMethodBeat.o(92032);
    }

    public void bindA2dpProxy() {
        AppMethodBeat.i(92027);
        if (this.bluetoothAdapter != null) {
            // Profile 2 is BluetoothProfile.A2DP; the proxy arrives later and asynchronously
            // through profileListener, and nothing is bound if init didn't set an adapter.
            this.bluetoothAdapter.getProfileProxy(BaseAppLike.getMyApplicationContext(), this.profileListener, 2);
        }
        AppMethodBeat.o(92027);
    }

    public boolean isDiscovering() {
        AppMethodBeat.i(92052);
        if (this.bluetoothAdapter == null) {
            AppMethodBeat.o(92052);
            return false;
        }
        boolean isDiscovering = this.bluetoothAdapter.isDiscovering();
        AppMethodBeat.o(92052);
        return isDiscovering;
    }

    public void startSearch() {
        AppMethodBeat.i(92054);
        Log.i("BltManager", "startSearchBltDevice()");
        // Does nothing when there is no adapter or when the helper's canStartDiscovery check
        // fails.
        if (this.bluetoothAdapter == null || !BluetoothDeviceUtils.canStartDiscovery()) {
            AppMethodBeat.o(92054);
            return;
        }
        // A scan that is already running is cancelled first, so startDiscovery begins a fresh one.
        if (this.bluetoothAdapter.isDiscovering()) {
            stopSearch();
        }
        Log.i("BltManager", "本机蓝牙地址：" + this.bluetoothAdapter.getAddress());
        this.bluetoothAdapter.startDiscovery();
        AppMethodBeat.o(92054);
    }

    public void stopSearch() {
        AppMethodBeat.i(92055);
        Log.i("BltManager", "stopSearchBltDevice()");
        if (this.bluetoothAdapter != null && this.bluetoothAdapter.isDiscovering()) {
            Log.i("BltManager", "stopSearchBltDevice cancelFlag = " + this.bluetoothAdapter.cancelDiscovery());
        }
        AppMethodBeat.o(92055);
    }

    /**
     * Private, so the holder is the only source of an instance; the manager and adapter stay null
     * until init.
     */
    private BluetoothController() {
        AppMethodBeat.i(92006);
        this.profileListener = new A2dpProfileListener(this);
        this.stateReceiver = new BluetoothStateReceiver(this);
        this.connectRetryCount = 0;
        this.retryCount = 0;
        AppMethodBeat.o(92006);
    }

    // Retries the connection after 3 seconds; after 3 failures the listener is told instead
    private void retryConnect(String address) {
        AppMethodBeat.i(92049);
        Log.i("BltManager", "retryConnectBlt()");
        // Trace: the first failure makes the count 1 and reposts connectByAddress after 3000 ms,
        // and the second makes it 2 and reposts again. The third reaches 3, resets the count to 0
        // and reports, so one chain gets at most two delayed retries.
        int attempts = this.retryCount + 1;
        this.retryCount = attempts;
        if (attempts >= 3) {
            this.retryCount = 0;
            Log.e("BltManager", "该蓝牙已连接失败超过3次，直接回调连接失败");
            ConnectListener connectListener = this.connectListener;
            if (connectListener != null) {
                connectListener.onConnectFailed(address);
            }
        } else {
            Log.e("BltManager", "该蓝牙连接失败，3秒后重试，当前重连次数：" + this.retryCount);
            // When the reposted connectByAddress fails again, it comes back here, and that is how
            // the count climbs.
            DelayedTaskPoster.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AppMethodBeat.i(92068);
                    connectByAddress(address);
                    AppMethodBeat.o(92068);
                }
            }, 3000L);
        }
        AppMethodBeat.o(92049);
    }

    public BluetoothSocket getSocket() {
        return this.socket;
    }

    /**
     * Does nothing once a manager is obtained; with a null context nothing is set, so a later call
     * can still initialize. The adapter can remain null on hardware without Bluetooth, and other
     * methods check for that.
     */
    public void init(Context context) {
        AppMethodBeat.i(92020);
        if (this.bluetoothManager != null) {
            AppMethodBeat.o(92020);
            return;
        }
        if (context != null) {
            this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        BluetoothManager bluetoothManager = this.bluetoothManager;
        if (bluetoothManager != null) {
            this.bluetoothAdapter = bluetoothManager.getAdapter();
        }
        AppMethodBeat.o(92020);
    }

    /**
     * Listens for found devices, bond and connection state, scan mode, adapter state and the start
     * and end of discovery.
     */
    public void register(Context context, DiscoveryListener discoveryListener) {
        AppMethodBeat.i(92022);
        this.discoveryListener = discoveryListener;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.device.action.FOUND");
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        context.registerReceiver(this.stateReceiver, intentFilter);
        AppMethodBeat.o(92022);
    }

    /**
     * Returns a new list, empty rather than null when there is no adapter, holding the bonded
     * devices whose name starts with the prefix; unnamed devices are skipped.
     */
    public List<BluetoothDevice> filterBondedDevices() {
        AppMethodBeat.i(92039);
        List<BluetoothDevice> bondedDevices = getBondedDevices();
        ArrayList matching = new ArrayList();
        if (bondedDevices != null) {
            for (BluetoothDevice bluetoothDevice : bondedDevices) {
                String name = bluetoothDevice.getName();
                if (!TextUtils.isEmpty(name) && name.startsWith("小谈-")) {
                    matching.add(bluetoothDevice);
                }
            }
        }
        AppMethodBeat.o(92039);
        return matching;
    }

    final void connectSocket(BluetoothDevice bluetoothDevice, Handler handler) {
        AppMethodBeat.i(92044);
        try {
            // The existing socket is reused only if it is connected to the same address with the
            // same name (compared null-safely); otherwise it is closed and replaced.
            if (this.socket != null) {
                BluetoothDevice remoteDevice = this.socket.getRemoteDevice();
                if (this.socket.isConnected() && remoteDevice.getAddress().equals(bluetoothDevice.getAddress()) && TextUtils.equals(remoteDevice.getName(), bluetoothDevice.getName())) {
                    Log.i("BltManager", "Socket 已经连接");
                    Message message = new Message();
                    message.what = 4;
                    message.obj = bluetoothDevice;
                    handler.sendMessage(message);
                    this.connectRetryCount = 0;
                    AppMethodBeat.o(92044);
                    return;
                }
                this.socket.close();
            }
            // A failure while creating or connecting also reaches the catch and schedules a retry.
            this.socket = bluetoothDevice.createRfcommSocketToServiceRecord(sppUuid);
            if (this.socket == null) {
                AppMethodBeat.o(92044);
                return;
            }
            // With a null handler the socket is created but never connected.
            if (handler != null) {
                Log.d("BltManager", "开始连接...");
                // Discovery is cancelled before connecting because an active scan slows connection
                // attempts.
                if (this.bluetoothAdapter.isDiscovering()) {
                    this.bluetoothAdapter.cancelDiscovery();
                }
                if (!getSocket().isConnected()) {
                    // connect blocks until the link is up or throws, so the success message below
                    // is sent only after a real connection.
                    getSocket().connect();
                } else {
                    Log.d("BltManager", "已经链接");
                }
                // Uses the same what 4 and device payload as the reuse path, so the handler
                // receives identical messages for both.
                Message message = new Message();
                message.what = 4;
                message.obj = bluetoothDevice;
                handler.sendMessage(message);
                this.connectRetryCount = 0;
            }
        } catch (Exception e) {
            Log.d("BltManager", "...链接失败");
            scheduleRetry(bluetoothDevice, handler);
            e.printStackTrace();
        }
        AppMethodBeat.o(92044);
    }

    /**
     * Trace: failures 1, 2 and 3 each start a ReconnectTask thread, and the fourth does not;
     * because the counter resets only on success, later failures start no thread until a connect
     * succeeds.
     */
    private void scheduleRetry(BluetoothDevice bluetoothDevice, Handler handler) {
        AppMethodBeat.i(92045);
        this.connectRetryCount++;
        if (this.connectRetryCount <= 3) {
            new Thread(new ReconnectTask(this, bluetoothDevice, handler)).start();
        }
        AppMethodBeat.o(92045);
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * Null without an adapter; otherwise a new ArrayList copy of the bonded set, in the set's
     * iteration order.
     */
    public List<BluetoothDevice> getBondedDevices() {
        AppMethodBeat.i(92036);
        if (this.bluetoothAdapter == null) {
            AppMethodBeat.o(92036);
            return null;
        }
        Set<BluetoothDevice> bondedDevices = this.bluetoothAdapter.getBondedDevices();
        ArrayList devices = new ArrayList(bondedDevices);
        AppMethodBeat.o(92036);
        return devices;
    }

    /**
     * The new socket is created but not connected here, because the link attempt is the A2DP
     * connect through the proxy. A malformed address makes getRemoteDevice throw, which lands in
     * the catch and counts toward retries.
     */
    public void connectByAddress(String address) {
        AppMethodBeat.i(92048);
        Log.i("BltManager", "startConnect: removeAddress=" + address);
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        if (bluetoothAdapter == null) {
            AppMethodBeat.o(92048);
            return;
        }
        try {
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
            if (this.socket != null) {
                this.socket.close();
            }
            this.socket = remoteDevice.createRfcommSocketToServiceRecord(sppUuid);
            if (this.a2dpProfile != null) {
                Log.i("BltManager", "startConnect,通过代理的方式去连接");
                if (BluetoothDeviceUtils.connectA2dp(remoteDevice, this.a2dpProfile)) {
                    Log.i("BltManager", "经典蓝牙已经连接成功，等待蓝牙广播回调...");
                    this.retryCount = 0;
                } else {
                    Log.i("BltManager", "经典蓝牙连接失败，尝试重试");
                    retryConnect(address);
                }
            } else {
                Log.e("BltManager", "无法连接经典蓝牙，请用户手动连接");
            }
        } catch (Exception e) {
            Log.e("BltManager", "当前蓝牙连接失败，errorMsg=" + e.getMessage());
            retryConnect(address);
        }
        AppMethodBeat.o(92048);
    }

    /**
     * Needs init to have set the adapter, because the adapter is used here without a null check.
     */
    public void createBond(BluetoothDevice bluetoothDevice, Handler handler) {
        AppMethodBeat.i(92046);
        Log.i("BltManager", "createBond: deviceName=" + bluetoothDevice.getName());
        if (this.bluetoothAdapter.isDiscovering()) {
            stopSearch();
        }
        // A device that is still bonding (BOND_BONDING) is left alone, and below API 19 an
        // unbonded device isn't bonded at all.
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                bluetoothDevice.createBond();
            }
        } else if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            // A bonded device goes straight to connectSocket, using the adapter's device object
            // for the same address.
            connectSocket(this.bluetoothAdapter.getRemoteDevice(bluetoothDevice.getAddress()), handler);
        }
        AppMethodBeat.o(92046);
    }

    /**
     * Command 400 enables the adapter, 401 disables it, 402 starts a search, 403 asks the user for
     * 300 seconds of discoverability and 404 closes the socket; any other value does nothing.
     */
    public void handleCommand(Context context, int command) {
        AppMethodBeat.i(92050);
        if (command == 400) {
            BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        } else if (command != 401) {
            if (command == 402) {
                startSearch();
            } else if (command == 403) {
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_DISCOVERABLE");
                intent.putExtra("android.bluetooth.adapter.extra.DISCOVERABLE_DURATION", 300);
                // Unlike requestEnable, no FLAG_ACTIVITY_NEW_TASK is set here, so the context
                // passed in needs to be an Activity.
                context.startActivity(intent);
            } else if (command == 404 && getSocket() != null) {
                try {
                    // The field keeps the closed socket, so a later sendMessage writes to a closed
                    // socket and its IOException is only printed.
                    getSocket().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
            if (bluetoothAdapter != null) {
                bluetoothAdapter.disable();
            }
        }
        AppMethodBeat.o(92050);
    }

    /**
     * Example: "play" goes out as the five UTF-8 bytes of "play\n", since the newline ends each
     * message; a null or empty message sends nothing.
     */
    public void sendMessage(String message) {
        AppMethodBeat.i(92060);
        if (getSocket() == null || TextUtils.isEmpty(message)) {
            AppMethodBeat.o(92060);
            return;
        }
        try {
            String line = message + "\n";
            OutputStream outputStream = this.socket.getOutputStream();
            outputStream.write(line.getBytes("utf-8"));
            outputStream.flush();
            Log.d("BltManager", "send  success:");
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(92060);
    }

    /**
     * Shows the system enable prompt only when Bluetooth is off; the user's answer isn't observed
     * here.
     */
    public void requestEnable(Context context) {
        AppMethodBeat.i(92051);
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                // FLAG_ACTIVITY_NEW_TASK is needed when context isn't an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            Log.i("BltManager", "该手机不支持蓝牙");
        }
        AppMethodBeat.o(92051);
    }

    static {
        AppMethodBeat.i(92073);
        // The standard Serial Port Profile UUID, used by both connect paths to open RFCOMM
        // sockets.
        sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        AppMethodBeat.o(92073);
    }
}

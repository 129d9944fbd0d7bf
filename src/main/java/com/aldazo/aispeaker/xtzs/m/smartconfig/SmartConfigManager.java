package com.aldazo.aispeaker.xtzs.m.smartconfig;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.m.smartconfig.data.WifiConfig;
import com.aldazo.aispeaker.xtzs.m.smartconfig.processor.ConnectCallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * SmartConfig: the Wi-Fi settings go out on the phone's network as UDP datagrams to the speakers'
 * set-up port until the expected number of speakers answer that they are online, or the time is up
 * (1500). Callbacks come on the sending thread.
 */
public class SmartConfigManager {
    private static final String TAG = "SmartConfigManager";
    /** The port a speaker in set-up mode listens on. */
    public static final int SPEAKER_PORT = 7001;
    private static final long TIMEOUT_MS = 60_000;
    private static final int SEND_INTERVAL_MS = 300;

    private static final SmartConfigManager INSTANCE = new SmartConfigManager();

    private Context context;
    private volatile Thread worker;

    public static SmartConfigManager getInstance() {
        return INSTANCE;
    }

    public void prepare(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Replaces a run that is still going. broadcast sends to the network's broadcast address, else to
     * the phone's own address; expectCount speakers must answer.
     */
    public synchronized void startSmartConfig(WifiConfig config, ConnectCallback callback, boolean broadcast, int expectCount) {
        stopSmartConfig();
        Thread thread = new Thread(() -> run(config, callback, broadcast, expectCount), TAG);
        worker = thread;
        thread.start();
    }

    public synchronized void stopSmartConfig() {
        Thread thread = worker;
        worker = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void run(WifiConfig config, ConnectCallback callback, boolean broadcast, int expectCount) {
        byte[] payload = config.toJson().getBytes(StandardCharsets.UTF_8);
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        Set<InetAddress> answers = new HashSet<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            socket.setSoTimeout(SEND_INTERVAL_MS);
            InetAddress target = targetAddress(broadcast);
            byte[] buffer = new byte[512];
            while (worker == Thread.currentThread() && System.currentTimeMillis() < deadline) {
                try {
                    socket.send(new DatagramPacket(payload, payload.length, target, SPEAKER_PORT));
                } catch (java.io.IOException e) {
                    LogUtil.d(TAG, "send failed: " + e.getMessage());
                }
                try {
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    socket.receive(reply);
                    LogUtil.d(TAG, "speaker answered: " + new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                    if (answers.add(reply.getAddress()) && answers.size() >= expectCount) {
                        finish(callback, true);
                        return;
                    }
                } catch (SocketTimeoutException e) {
                    // nobody answered yet: send again
                }
            }
        } catch (java.io.IOException e) {
            LogUtil.error(TAG, LogUtil.getStackTraceString(e));
        }
        if (worker == Thread.currentThread()) {
            finish(callback, false);
        }
    }

    private synchronized void finish(ConnectCallback callback, boolean success) {
        if (worker != Thread.currentThread()) {
            return;
        }
        worker = null;
        if (success) {
            callback.onConnectedSucceed();
        } else {
            callback.onConnectedFailed(1500);
        }
    }

    /** The broadcast address of the phone's Wi-Fi network, from its DHCP lease. */
    private InetAddress targetAddress(boolean broadcast) throws java.net.UnknownHostException {
        WifiManager wifiManager = context == null ? null : (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcp == null || dhcp.ipAddress == 0) {
            return InetAddress.getByName("255.255.255.255");
        }
        int address = broadcast ? (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask : dhcp.ipAddress;
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) (address >> (i * 8));
        }
        return InetAddress.getByAddress(bytes);
    }
}

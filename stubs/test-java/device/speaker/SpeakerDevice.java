// Stand-in for the speaker device being set up (hardware that cannot be had): it answers the app through
// Robolectric's Bluetooth shadows (LE advertising, a GATT server that takes the Wi-Fi settings, bonding, a classic
// serial-port service whose socket takes them as a JSON line) and through SmartConfig datagrams on this machine, and
// once it has Wi-Fi it binds itself to the account in the Orion stand-in with the device code it was given, so that
// the app's cloud poll finds it online.
package device.speaker;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.aldazo.aispeaker.xtzs.m.smartconfig.SmartConfigManager;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothController;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionCloud;

import org.json.JSONObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SpeakerDevice {
    /** The speakers that offer their serial-port service, by Bluetooth address. */
    private static final Map<String, SpeakerDevice> SERIAL_PORTS = new ConcurrentHashMap<>();
    public final String address;
    public final String name;
    /** The speaker's serial: its Bluetooth address without colons, as the app names it when it polls. */
    public final String sn;
    private String networkSsid;
    private String networkPassword;
    private final Map<UUID, String> written = new HashMap<>();
    private volatile SpeakerInfo bound;
    private DatagramSocket smartConfigSocket;
    private BluetoothGatt link;
    private Thread serialReader;

    public SpeakerDevice(String address, String name) {
        this.address = address;
        this.name = name;
        this.sn = address.replace(":", "");
    }

    /** The Wi-Fi around the speaker; settings for another network (or a wrong password) are not joined. */
    public SpeakerDevice withNetwork(String ssid, String password) {
        networkSsid = ssid;
        networkPassword = password;
        return this;
    }

    public BluetoothDevice device() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    /** Once online: the speaker as the account has it. */
    public SpeakerInfo bound() {
        return bound;
    }

    public String written(UUID characteristic) {
        return written.get(characteristic);
    }

    /** Classic Bluetooth: the phone's discovery finds it. */
    public void found(Context context) {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device()));
    }

    // ---- Bluetooth LE: waiting for its network, it advertises the Wi-Fi config service ----

    public BluetoothDevice advertise() {
        BluetoothDevice device = device();
        ScanRecord record = ScanRecord.parseFromBytes(advertisement());
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, record, -50, System.nanoTime()));
        shadowOf(device).setGattConnectionInterceptor(this::acceptConnection);
        return device;
    }

    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(17);
        out.write(0x07);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(BleUuids.serviceUuid.getLeastSignificantBits()).putLong(BleUuids.serviceUuid.getMostSignificantBits());
        out.write(uuid.array(), 0, 16);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    /** A phone connected: the GATT services are offered and the link comes up a moment later. */
    private void acceptConnection(BluetoothGatt gatt) {
        link = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService gap = new BluetoothGattService(BleUuids.DEVICE_NAME_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic deviceName = characteristic(BleUuids.DEVICE_NAME_UUID, BluetoothGattCharacteristic.PROPERTY_READ);
        deviceName.setValue(name);
        gap.addCharacteristic(deviceName);
        BluetoothGattService config = new BluetoothGattService(BleUuids.WIFI_CONFIG_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[]{BleUuids.WIFI_CONFIG_NW_SSID_UUID, BleUuids.WIFI_CONFIG_NW_PASSPHRASE_UUID,
                BleUuids.WIFI_CONFIG_SECURITY_TYPE_UUID, BleUuids.WIFI_CONFIG_EXTRA_DATA_UUID, BleUuids.WIFI_CONFIG_CHECK_DATA_UUID}) {
            config.addCharacteristic(characteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_READ));
        }
        BluetoothGattCharacteristic notify = characteristic(BleUuids.WIFI_CONFIG_NOTIFY_VALUE_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notify.addDescriptor(new BluetoothGattDescriptor(BleUuids.NOTIFICATION_DESCRIPTOR_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        config.addCharacteristic(notify);
        shadow.addDiscoverableService(gap);
        shadow.addDiscoverableService(config);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new Listener(shadow.getGattCallback()));
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(address));
    }

    /** Switched off: the phone's link to it drops. */
    public void powerOff() {
        if (link != null) {
            shadowOf(link).notifyDisconnection(address);
        }
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        return new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    /** Sees each write of the phone, then hands every event on to the app's callback. */
    private class Listener extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Listener(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            written.put(characteristic.getUuid(), value == null ? "" : new String(value, StandardCharsets.UTF_8));
            app.onCharacteristicWrite(gatt, characteristic, status);
            // The check data ("device code&key") comes after the network, its password and security type.
            if (BleUuids.WIFI_CONFIG_CHECK_DATA_UUID.equals(characteristic.getUuid())) {
                String check = written.get(BleUuids.WIFI_CONFIG_CHECK_DATA_UUID);
                joinNetwork(written.get(BleUuids.WIFI_CONFIG_NW_SSID_UUID), written.get(BleUuids.WIFI_CONFIG_NW_PASSPHRASE_UUID),
                        check.contains("&") ? check.substring(0, check.indexOf('&')) : check);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }
    }

    /** With the right password the speaker gets online and binds to the account with the device code. */
    private synchronized boolean joinNetwork(String ssid, String password, String deviceCode) {
        if (networkSsid != null && (!networkSsid.equals(ssid) || !networkPassword.equals(password == null ? "" : password))) {
            return false;
        }
        if (bound == null) {
            bound = OrionCloud.get().bindSpeaker(deviceCode, sn, "S_PROD_NANO", name);
        }
        return bound != null;
    }

    // ---- classic Bluetooth: a paired phone sends the settings over the serial-port service ----

    /** In set-up mode the speaker offers its serial-port service; the app's sockets reach it (ShadowSpeakerRfcomm). */
    public void listenBluetooth() {
        SERIAL_PORTS.put(address, this);
    }

    /** A new socket of the phone to the serial-port service of the speaker at that address; null if none offers it. */
    static BluetoothSocket openSerialPort(BluetoothDevice device, UUID uuid) {
        SpeakerDevice speaker = SERIAL_PORTS.get(device.getAddress());
        return speaker == null || !BluetoothController.sppUuid.equals(uuid) ? null : speaker.accept(device);
    }

    /**
     * Reads what the phone writes to the socket, one JSON line of settings (name, pwd, port: the device code) at a
     * time. Once it has joined the network it answers the phone there, as after SmartConfig. A new socket replaces
     * the last one.
     */
    private synchronized BluetoothSocket accept(BluetoothDevice device) {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ReflectionHelpers.setField(socket, "mDevice", device);
        BufferedReader in = new BufferedReader(
                new InputStreamReader(shadowOf(socket).getOutputStreamSink(), StandardCharsets.UTF_8));
        if (serialReader != null) {
            serialReader.interrupt();
        }
        serialReader = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    JSONObject settings = new JSONObject(line);
                    String deviceCode = String.valueOf(settings.getInt("port"));
                    boolean online = joinNetwork(settings.getString("name"), settings.optString("pwd"), deviceCode);
                    if (online && smartConfigSocket == null) {
                        listenSmartConfig();
                    }
                }
            } catch (Exception e) {
                // the socket was replaced, or the speaker switched off
            }
        }, "speaker-rfcomm");
        serialReader.setDaemon(true);
        serialReader.start();
        return socket;
    }

    // ---- SmartConfig: in set-up mode the speaker listens for the settings on the network ----

    public void listenSmartConfig() throws java.io.IOException {
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(SmartConfigManager.SPEAKER_PORT));
        smartConfigSocket = socket;
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    JSONObject settings = new JSONObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                    if (joinNetwork(settings.getString("name"), settings.optString("pwd"), String.valueOf(settings.getInt("port")))) {
                        byte[] answer = new JSONObject().put("sn", sn).put("status", "online").toString().getBytes(StandardCharsets.UTF_8);
                        socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                } catch (Exception e) {
                    // closed, or a datagram that is not settings
                }
            }
        }, "speaker-smartconfig");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() {
        if (smartConfigSocket != null) {
            smartConfigSocket.close();
        }
        SERIAL_PORTS.remove(address, this);
        if (serialReader != null) {
            serialReader.interrupt();
        }
    }
}

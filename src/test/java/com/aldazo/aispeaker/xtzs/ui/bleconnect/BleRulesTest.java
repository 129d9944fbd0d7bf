/*
 * Calls the set-up's plain helpers directly, without opening any screen. Only the speaker-list
 * test needs an Activity, which Robolectric builds; its devices come from the default adapter,
 * with names set through their shadows.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.net.wifi.WifiConfiguration;
import android.util.Base64;

import com.aldazo.aispeaker.xtzs.m.smartconfig.WifiUtils;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter.BleDeviceAdapter;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.util.WifiRequestKey;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The rules the set-up rests on: the cloud's request key, the bytes of a GATT value, the speaker
 * list's filtering, and the Wi-Fi's auth type.
 */
@RunWith(RobolectricTestRunner.class)
public class BleRulesTest {

    @Test
    public void requestKeyJoinsDeviceCodeAndKey() {
        // Decoding with NO_WRAP gives the three arguments joined in order, with the number in
        // decimal: "001122334455", then "100123", then "4321".
        String key = WifiRequestKey.buildRequestKey("001122334455", "100123", 4321);
        assertEquals("001122334455" + "100123" + "4321", new String(Base64.decode(key, Base64.NO_WRAP), StandardCharsets.UTF_8));
        // The key is a single line, so its Base64 form was produced without line wrapping.
        assertFalse(key.contains("\n"));
    }

    @Test
    public void gattValuesAreLittleEndian() {
        // Taking two bytes from offset 0 of {1, 2, 3} makes byte 0 the low byte and byte 1 the
        // high byte, giving 0x0201; the third byte is ignored.
        assertEquals(0x0201L, BleUtils.bytesToLong(new byte[]{1, 2, 3}, 2, 0));
        // From offset 1 of {1, 3, 0xFF}, 3 is the low byte and 0xFF the high byte, giving 0xFF03.
        // This shows that 0xFF is read unsigned rather than sign-extended.
        assertEquals(0xFF03L, BleUtils.bytesToLong(new byte[]{1, 3, (byte) 0xFF}, 2, 1));
        // A null array yields 0 rather than an exception.
        assertEquals(0L, BleUtils.bytesToLong(null, 2, 0));
    }

    @Test
    public void speakerListKeepsEachSpeakerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BleDeviceAdapter adapter = new BleDeviceAdapter(activity);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice other = bluetooth.getRemoteDevice("00:00:00:00:00:01");
        shadowOf(other).setName("Headphones");
        BluetoothDevice first = bluetooth.getRemoteDevice("00:00:00:00:00:02");
        shadowOf(first).setName("小谈-0002");
        BluetoothDevice second = bluetooth.getRemoteDevice("00:00:00:00:00:03");
        shadowOf(second).setName("小谈-0003");
        // "Headphones" is not kept, and the second add of the same speaker with another RSSI does
        // not add a row, so two of the four calls leave entries.
        adapter.addDevice(other, -40, 0, 1);
        adapter.addDevice(first, -40, 0, 1);
        adapter.addDevice(first, -45, 0, 1);
        adapter.addDevice(second, -40, 0, 1);
        assertEquals(2, adapter.getDevices().size());
        // Order of first insertion is kept, so the first speaker sits at index 0.
        assertEquals(first, adapter.getDevice(0));
        // An index past the end returns null rather than throwing.
        assertEquals(null, adapter.getDevice(2));
    }

    @Test
    public void authTypeFollowsTheKeyManagement() {
        WifiConfiguration wpa = new WifiConfiguration();
        wpa.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        WifiConfiguration wep = new WifiConfiguration();
        // Only a WEP key is set and no key-management bit, which is enough for the WEP result.
        wep.wepKeys[0] = "\"abcde\"";
        assertEquals(WifiUtils.AUTH_WPA, WifiUtils.getAuthType(wpa));
        assertEquals(WifiUtils.AUTH_WEP, WifiUtils.getAuthType(wep));
        // A blank configuration and a null one both fall back to AUTH_NONE.
        assertEquals(WifiUtils.AUTH_NONE, WifiUtils.getAuthType(new WifiConfiguration()));
        assertEquals(WifiUtils.AUTH_NONE, WifiUtils.getAuthType(null));
    }
}

/*
 * Walks the Bluetooth LE set-up in the order the app needs. AddDevicesActivity.start leads to the
 * add-devices page with its next button enabled, then to BleWifiConnectActivity's scan page, the
 * tapped speaker and the Wi-Fi page. The speaker from setUp accepts only the host's SSID and
 * password. The right password therefore leads to a bound speaker, and any other never binds and
 * runs into the fail dialog. Work from other threads is awaited with waitFor, and timeouts are
 * reached by moving the looper clock with idleFor.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.follow;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idleFor;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo.BleUuids;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.speaker.SpeakerDevice;

/**
 * A new user adds a speaker over Bluetooth LE: the add-devices page finds it, the set-up gives it
 * the phone's Wi-Fi over GATT and polls the cloud until it is online, then the beginner guide
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BleWifiConnectTest {
    private final SetupTestHost host = new SetupTestHost();
    private SpeakerDevice speaker;

    @Before
    public void setUp() {
        host.setUp();
        // withNetwork sets the network this speaker accepts, and advertising starts before any
        // page opens, so the first search finds it.
        speaker = new SpeakerDevice("00:11:22:33:44:55", "小谈-4455").withNetwork(SetupTestHost.SSID, SetupTestHost.PASSWORD);
        speaker.advertise();
    }

    private BleWifiConnectActivity openSetup() {
        // start only sends an intent, which the shadow application records, and open builds the
        // page from that intent so its extras are kept.
        AddDevicesActivity.start(host.app, "", false);
        Intent start = shadowOf(host.app).getNextStartedActivity();
        AddDevicesActivity addDevices = open(AddDevicesActivity.class, start);
        // The advertising speaker has been found by now, which is what enables the next button.
        assertTrue(addDevices.findViewById(R.id.tv_next).isEnabled());
        click(addDevices, R.id.tv_next);
        return follow(addDevices, BleWifiConnectActivity.class);
    }

    /** Light blinking, the speaker in the list tapped: the Wi-Fi page shows the phone's network. */
    private BleWifiConnectActivity connectSpeaker() {
        BleWifiConnectActivity setup = openSetup();
        click(setup, R.id.tv_start_connect);
        ListView list = setup.findViewById(R.id.lv_device);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        idle();
        // The Wi-Fi page replaces the scan page in the same activity and shows the SSID from the
        // host's WifiManager. The host sets that SSID with quotes, and the page shows it without
        // them.
        assertTrue(setup.findViewById(R.id.ll_wifi_page).isShown());
        assertEquals(SetupTestHost.SSID, text(setup, R.id.tv_wifi_name));
        return setup;
    }

    @Test
    public void speakerGetsOnlineAndTheGuideFollows() {
        BleWifiConnectActivity setup = connectSpeaker();
        ((EditText) setup.findViewById(R.id.et_wifi_pwd)).setText(SetupTestHost.PASSWORD);
        click(setup, R.id.tv_connect);
        // Each GATT characteristic write is read back from the speaker by its UUID: the SSID as it
        // was typed, and the security type as "WPA-PSK".
        assertEquals(SetupTestHost.SSID, speaker.written(BleUuids.WIFI_CONFIG_NW_SSID_UUID));
        assertEquals("WPA-PSK", speaker.written(BleUuids.WIFI_CONFIG_SECURITY_TYPE_UUID));
        // Binding finishes on other threads, so waitFor alternates looper idling with short sleeps
        // until the speaker is bound and the page has counted exactly one connect result.
        waitFor(() -> speaker.bound() != null && setup.connectResultCount == 1);
        // Another second of looper time lets the delayed steps after the bind run before the page
        // finishes.
        idleFor(1000);
        waitFor(() -> setup.isFinishing());
        // After success, the bind status is 1, the password is stored under the SSID as its key,
        // and the account's first speaker carries this speaker's serial.
        assertEquals(1, speaker.bound().status);
        assertEquals(SetupTestHost.PASSWORD, AccountStore.getStringPref(SetupTestHost.SSID));
        assertEquals(speaker.sn, AccountStore.getSpeakerList().get(0).sn);
        assertEquals(GuideVipActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordTimesOutAndRetryGoesBackToTheList() {
        BleWifiConnectActivity setup = connectSpeaker();
        ((EditText) setup.findViewById(R.id.et_wifi_pwd)).setText("wrong-password");
        click(setup, R.id.tv_connect);
        // Sixty seconds of looper time with a password the speaker rejects reaches the page's
        // timeout.
        idleFor(60_000);
        assertNull(speaker.bound());
        assertTrue(setup.failDialog.isShowing());
        // The right button of the fail dialog takes the activity back to its scan page.
        setup.failDialog.findViewById(R.id.tv_dialog_right).performClick();
        idle();
        assertTrue(setup.findViewById(R.id.ll_scan_page).isShown());
    }

    @Test
    public void shortPasswordKeepsConnectDisabled() {
        BleWifiConnectActivity setup = connectSpeaker();
        ((EditText) setup.findViewById(R.id.et_wifi_pwd)).setText("1234");
        assertFalse(setup.findViewById(R.id.tv_connect).isEnabled());
        ((EditText) setup.findViewById(R.id.et_wifi_pwd)).setText("");
        assertTrue(setup.findViewById(R.id.tv_connect).isEnabled());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        BleWifiConnectActivity setup = openSetup();
        // Bluetooth is switched off after the page has opened, so the check happens only when
        // start is pressed.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(setup, R.id.tv_start_connect);
        assertNotNull(setup.bluetoothOffDialog);
        assertTrue(setup.bluetoothOffDialog.isShowing());
        View settings = setup.bluetoothOffDialog.findViewById(R.id.tv_dialog_right);
        settings.performClick();
        // The right button of the dialog opens the system Bluetooth settings by action and also
        // dismisses the dialog.
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(setup).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

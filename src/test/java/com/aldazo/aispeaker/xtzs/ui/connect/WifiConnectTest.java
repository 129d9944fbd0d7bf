/*
 * Tests the Wi-Fi set-up by SmartConfig and its Bluetooth fallback. Two custom shadows let the
 * SpeakerDevice answer the A2DP link and the RFCOMM socket. startSetup opens WifiConnectActivity,
 * presses start, types the password and connects. paired() bonds the speaker and gives the adapter
 * an A2DP proxy for BluetoothAutoConnectActivity to link through. linked() advances the clock
 * until that page hands back to the Wi-Fi page. Success is read from speaker.bound(),
 * attemptCount, the stored password, the speaker list and the home intent. tearDown stops
 * SmartConfig and closes the speaker after every test, because the manager is a shared instance.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.follow;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idleFor;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.m.smartconfig.SmartConfigManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.WifiHelpFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import device.speaker.ShadowSpeakerA2dp;
import device.speaker.ShadowSpeakerRfcomm;
import device.speaker.SpeakerDevice;

/**
 * The Wi-Fi set-up by SmartConfig: the speaker on the network gets the settings and binds, the
 * home screen follows; when it fails, the Bluetooth auto-connect finds the paired speaker and
 * comes back to the Wi-Fi page with it, as does the Bluetooth search; the settings then go to the
 * speaker over its Bluetooth socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSpeakerA2dp.class, ShadowSpeakerRfcomm.class})
public class WifiConnectTest {
    private final SetupTestHost host = new SetupTestHost();
    private SpeakerDevice speaker;

    @Before
    public void setUp() throws Exception {
        host.setUp();
        // The speaker neither advertises nor listens yet, so each test chooses listenSmartConfig,
        // listenBluetooth or just its device.
        speaker = new SpeakerDevice("00:11:22:33:66:77", "小谈-6677").withNetwork(SetupTestHost.SSID, SetupTestHost.PASSWORD);
    }

    @After
    public void tearDown() {
        // The manager comes from getInstance, so it outlives the test and must be stopped before
        // the next test sets up.
        SmartConfigManager.getInstance().stopSmartConfig();
        speaker.close();
    }

    private WifiConnectActivity startSetup(String password) {
        WifiConnectActivity setup = open(WifiConnectActivity.class, new Intent(host.app, WifiConnectActivity.class));
        // The password field can be filled only after start, because click throws on views that
        // are not shown.
        click(setup, R.id.tv_start_connect);
        ((EditText) setup.findViewById(R.id.et_pwd)).setText(password);
        click(setup, R.id.tv_connect);
        return setup;
    }

    @Test
    public void smartConfigBindsTheSpeakerAndOpensHome() throws Exception {
        // The speaker listens before the page starts sending, so it can receive the settings it is
        // waiting for.
        speaker.listenSmartConfig();
        WifiConnectActivity setup = startSetup(SetupTestHost.PASSWORD);
        assertTrue(setup.findViewById(R.id.pb_connect).isShown());
        // Binding ends on other threads, so waitFor polls until the speaker is bound and the page
        // has made exactly one attempt.
        waitFor(() -> speaker.bound() != null && setup.attemptCount == 1);
        // One more second of looper time lets the delayed step after binding start the home screen
        // and finish the page.
        idleFor(1000);
        waitFor(setup::isFinishing);
        assertEquals(SetupTestHost.PASSWORD, AccountStore.readStringPref(SetupTestHost.SSID));
        assertEquals(speaker.sn, AccountStore.getSpeakerList().get(0).sn);
        Intent home = shadowOf(setup).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries from_connect_wifi set to true.
        assertTrue(home.getBooleanExtra("from_connect_wifi", false));
    }

    @Test
    public void theHelpLinkOpensTheWifiHelp() {
        WifiConnectActivity setup = open(WifiConnectActivity.class, new Intent(host.app, WifiConnectActivity.class));
        click(setup, R.id.tv_start_connect);
        click(setup, R.id.tv_help);
        // The help link opens a fragment host whose "class" extra names WifiHelpFragment.
        assertEquals(WifiHelpFragment.class.getName(), shadowOf(setup).getNextStartedActivity().getStringExtra("class"));
    }

    /** The speaker paired with the phone, whose A2DP service links it. */
    private BluetoothDevice paired() {
        BluetoothDevice device = speaker.device();
        // The device is marked bonded and the adapter lists it as the only bonded device, which
        // gives the auto-connect exactly one candidate.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        // An A2DP proxy is registered for the adapter to hand out, so the page can link the
        // speaker through that profile.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp.class));
        return device;
    }

    /** The auto-connect links the paired speaker, then comes back to the Wi-Fi page with it. */
    private static WifiConnectActivity linked(BluetoothAutoConnectActivity auto) {
        // The clock moves in two steps of three seconds, with an idle in between. Work posted
        // during the first wait runs before the second one starts.
        idleFor(3000);
        idle();
        idleFor(3000);
        return follow(auto, WifiConnectActivity.class);
    }

    /** Nobody answers: after 60 s the fail page; its Bluetooth set-up links the paired speaker. */
    @Test
    public void failureLeadsToBluetoothAutoConnect() {
        WifiConnectActivity setup = startSetup("wrong-password");
        // Sixty-one seconds of looper time passes the 60-second limit while no speaker listens.
        idleFor(61_000);
        WifiConnectFailActivity fail = follow(setup, WifiConnectFailActivity.class);
        // The failure page is started with a fail_count of 1 after the first failure.
        assertEquals(1, fail.getIntent().getIntExtra("fail_count", 0));

        BluetoothDevice device = paired();
        // The speaker is paired before reconnect is pressed, so the auto-connect page finds it as
        // soon as it opens.
        click(fail, R.id.reconnect_wifi_btn);
        WifiConnectActivity withSpeaker = linked(follow(fail, BluetoothAutoConnectActivity.class));
        assertEquals(device, withSpeaker.bluetoothDevice);
        assertTrue(withSpeaker.findViewById(R.id.et_pwd).isShown());
    }

    /** The user leaves the auto-connect page and comes back to it: it still links the paired speaker. */
    @Test
    public void autoConnectLinksAfterTheUserComesBack() {
        BluetoothDevice device = paired();
        ActivityController<BluetoothAutoConnectActivity> auto = Robolectric.buildActivity(BluetoothAutoConnectActivity.class,
                new Intent(host.app, BluetoothAutoConnectActivity.class)).setup();
        // The page is hidden and shown again before the clock moves, and linking has to carry on
        // through that cycle.
        auto.pause().stop().restart().start().resume();
        assertEquals(device, linked(auto.get()).bluetoothDevice);
    }

    /** The Bluetooth set-up sends the settings over the speaker's socket: it joins the network and binds. */
    @Test
    public void bluetoothSetUpSendsTheSettingsOverTheSocket() {
        // The speaker listens on its Bluetooth socket before any settings are sent over it.
        speaker.listenBluetooth();
        paired();
        WifiConnectActivity setup = linked(open(BluetoothAutoConnectActivity.class,
                new Intent(host.app, BluetoothAutoConnectActivity.class)));
        ((EditText) setup.findViewById(R.id.et_pwd)).setText(SetupTestHost.PASSWORD);
        click(setup, R.id.tv_connect);
        // As with SmartConfig, the bind and exactly one attempt are awaited across threads before
        // the clock moves.
        waitFor(() -> speaker.bound() != null && setup.attemptCount == 1);
        idleFor(1000);
        waitFor(setup::isFinishing);
        assertEquals(speaker.sn, AccountStore.getSpeakerList().get(0).sn);
        Intent home = shadowOf(setup).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /** The Bluetooth set-up's search lists the paired speakers; the one tapped gets the Wi-Fi page. */
    @Test
    public void bluetoothSearchHandsThePairedSpeakerOn() {
        BluetoothDevice device = speaker.device();
        BluetoothDevice headset = new SpeakerDevice("00:AA:BB:CC:DD:EE", "Headset").device();
        // The speaker and a headset are both bonded, and the list count of one shows that the
        // search lists only the speaker.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(device, headset)));
        BluetoothConnectActvity intro = open(BluetoothConnectActvity.class, new Intent(host.app, BluetoothConnectActvity.class));
        click(intro, R.id.tv_start_connect);
        BluetoothSearchActivity search = follow(intro, BluetoothSearchActivity.class);
        ListView list = search.findViewById(R.id.bluetooth_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        idle();
        // The Wi-Fi page opened by the tap holds the tapped speaker as its bluetoothDevice.
        assertEquals(device, follow(search, WifiConnectActivity.class).bluetoothDevice);
    }
}

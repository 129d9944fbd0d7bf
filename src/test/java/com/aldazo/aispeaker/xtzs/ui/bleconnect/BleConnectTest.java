/*
 * Exercises the Bluetooth LE link page and the classic Bluetooth search page, using SpeakerDevice
 * helpers that advertise, get found or power off. On the link page the test opens the device
 * picker by its "device_picker" tag and taps its single row. The status text then moves from the
 * connected string to the link-failed string once the speaker powers off. The search page fills
 * its list from found events, and a tap passes the BluetoothDevice to WifiConnectActivity in the
 * "blue_device" extra. Each step is followed by idle(), so posted callbacks have run before the
 * assertions.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.follow;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker.DevicePickerFragment;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import device.speaker.SpeakerDevice;

/**
 * The Bluetooth LE link page: the speaker picked in the device picker is linked; when the speaker
 * drops the link the failure page opens, and "try again" leads back. The classic Bluetooth search
 * lists the speakers it finds.
 */
@RunWith(RobolectricTestRunner.class)
public class BleConnectTest {
    private final SetupTestHost host = new SetupTestHost();

    @Before
    public void setUp() {
        // No speaker is created here, because each test sets its own address and name and decides
        // when that speaker appears.
        host.setUp();
    }

    @Test
    public void pickedSpeakerIsLinkedUntilItDropsOff() {
        SpeakerDevice speaker = new SpeakerDevice("00:11:22:33:44:55", "小谈-4455");
        speaker.advertise();
        BleConnectActivity page = open(BleConnectActivity.class, new Intent(host.app, BleConnectActivity.class));
        click(page, R.id.tv_start_connect);
        // The picker is a platform fragment shown as a dialog, so its list lives in the dialog's
        // window and not in the activity's view tree.
        DevicePickerFragment picker = (DevicePickerFragment) page.getFragmentManager().findFragmentByTag("device_picker");
        ListView list = picker.getDialog().findViewById(android.R.id.list);
        // Exactly one row means that only the single advertising speaker is listed.
        assertEquals(1, list.getAdapter().getCount());
        // A null view and an id of 0 are enough here, because the position alone picks the first
        // device.
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals(host.app.getString(R.string.ble_connect_connected, speaker.name), text(page, R.id.tv_search_status));

        // Powering off after the link is made makes the speaker drop it, which moves the page to
        // its failure status and starts the failure page.
        speaker.powerOff();
        idle();
        assertEquals(host.app.getString(R.string.ble_wifi_connect_link_failed), text(page, R.id.tv_search_status));
        // follow throws unless the last intent the page started names the failure page, and it
        // then opens that page from the same intent.
        BleWifiConnectFailActivity fail = follow(page, BleWifiConnectFailActivity.class);
        click(fail, R.id.reconnect_wifi_btn);
        assertTrue(fail.isFinishing());
    }

    @Test
    public void leavingThePageClosesTheLinkItMade() {
        SpeakerDevice speaker = new SpeakerDevice("00:11:22:33:44:66", "小谈-4466");
        speaker.advertise();
        // The controller is kept, unlike with open, so that the test can drive the page through
        // pause, stop and destroy itself.
        ActivityController<BleConnectActivity> controller = Robolectric.buildActivity(BleConnectActivity.class,
                new Intent(host.app, BleConnectActivity.class)).setup();
        BleConnectActivity page = controller.get();
        click(page, R.id.tv_start_connect);
        DevicePickerFragment picker = (DevicePickerFragment) page.getFragmentManager().findFragmentByTag("device_picker");
        ((ListView) picker.getDialog().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        idle();
        assertEquals(host.app.getString(R.string.ble_connect_connected, speaker.name), text(page, R.id.tv_search_status));

        // The page is finished and destroyed before the speaker drops, so the drop happens after
        // the page is gone.
        page.finish();
        controller.pause().stop().destroy();
        speaker.powerOff();
        idle();
        // No started activity shows that the destroyed page no longer reacts to the dropped link
        // by opening the failure page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void searchListsTheSpeakerItFindsAndHandsItOn() {
        BleSearchActivity page = open(BleSearchActivity.class, new Intent(host.app, BleSearchActivity.class));
        SpeakerDevice speaker = new SpeakerDevice("00:11:22:33:66:77", "小谈-6677");
        speaker.found(host.app);
        // A device named "Headset" is found as well, and the list count of one shows that the
        // search does not list it.
        new SpeakerDevice("00:AA:BB:CC:DD:EE", "Headset").found(host.app);
        idle();
        ListView list = page.findViewById(R.id.bluetooth_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        idle();
        // BluetoothDevice equality compares addresses, so this checks that the extra carries the
        // tapped speaker's address.
        assertEquals(speaker.device(), follow(page, WifiConnectActivity.class).getIntent().getParcelableExtra("blue_device"));
    }
}

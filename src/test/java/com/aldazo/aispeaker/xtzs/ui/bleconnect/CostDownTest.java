/*
 * Drives the cost-down set-up page, which setUp opens directly while an advertising speaker
 * accepts only the host's network. sendWifi taps the only listed speaker and checks that the Wi-Fi
 * dialog names the host's SSID. It then types the password and confirms, and the tests read the
 * page's isConnected, failDialog and wifiDialog fields.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idleFor;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.speaker.SpeakerDevice;

/**
 * The cost-down speaker's set-up: picked in the list, given the Wi-Fi in the dialog, polled every
 * 2 s until online; a wrong password fails after 60 s and offers to type it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CostDownTest {
    private final SetupTestHost host = new SetupTestHost();
    private SpeakerDevice speaker;
    private BleWifiConnectCostDownActivity setup;

    @Before
    public void setUp() {
        host.setUp();
        // Because the speaker accepts only SSID and PASSWORD, any other password typed in the
        // dialog never binds it.
        speaker = new SpeakerDevice("00:11:22:33:88:99", "小谈-8899").withNetwork(SetupTestHost.SSID, SetupTestHost.PASSWORD);
        speaker.advertise();
        setup = open(BleWifiConnectCostDownActivity.class, new Intent(host.app, BleWifiConnectCostDownActivity.class));
    }

    private void sendWifi(String password) {
        ListView list = setup.findViewById(R.id.lv_device);
        list.performItemClick(null, 0, 0);
        idle();
        // The Wi-Fi dialog is the latest one shown after the tap, and its message line holds the
        // phone's SSID.
        Dialog wifi = ShadowDialog.getLatestDialog();
        assertEquals(SetupTestHost.SSID, ((TextView) wifi.findViewById(R.id.tv_dialog_message)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_dialog_pwd)).setText(password);
        wifi.findViewById(R.id.tv_dialog_right).performClick();
        idle();
    }

    @Test
    public void speakerGetsOnlineAndTheGuideFollows() {
        sendWifi(SetupTestHost.PASSWORD);
        // isConnected is already true after the idle in sendWifi, without waitFor, so this page's
        // result reaches the main looper directly.
        assertTrue(setup.isConnected);
        // One more second of looper time lets the delayed start of the guide and the finish run.
        idleFor(1000);
        assertEquals(GuideVipActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void wrongPasswordFailsAndAsksAgain() {
        sendWifi("wrong-password");
        // Sixty seconds of looper time with a rejected password reaches the failure.
        idleFor(60_000);
        assertNull(speaker.bound());
        assertTrue(setup.failDialog.isShowing());
        // The left button of the fail dialog brings the Wi-Fi dialog back, so a new password can
        // be typed.
        setup.failDialog.findViewById(R.id.tv_dialog_left).performClick();
        idle();
        assertTrue(setup.wifiDialog.isShowing());
    }
}

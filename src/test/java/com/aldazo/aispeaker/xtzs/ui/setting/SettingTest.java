/*
 * Runs the speaker settings pages on AccountTestHost with two bound speakers, SN001 and SN002, and
 * a signed-in account; the first speaker is the control one at the start. Sub-pages are opened by
 * taking the intent the settings page started and opening it with AccountTestHost.open. Results
 * are handed back with receiveResult. Saved state is read back from AccountStore after signIn, or
 * from OrionClient through status. Dialog choices are made by clicking the latest ShadowDialog's
 * buttons.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.SpeakerHour.SeakerHourFragment;
import com.aldazo.aispeaker.xtzs.ui.modechild.ModeChildFragment;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Speaker settings: the account's speakers, device info, rename, microphone, music sync, unbind and the
 * links to the speaker's hourly chime and child mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN001", "客厅");
        host.bindSpeaker("SN002", "卧室");
        host.signIn();
    }

    /**
     * Asks the client for a speaker's status and idles until the callback runs. If the reply
     * fails, the method returns null, and the caller's isMicOpen call then throws.
     */
    private static SpeakerStatus status(String sn) {
        SpeakerStatus[] result = new SpeakerStatus[1];
        OrionClient.getInstance().getSpeakerStatus(sn, new JsonXYCallback<SpeakerStatus>() {
            @Override
            public void onSucceed(SpeakerStatus status) {
                result[0] = status;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        idle();
        return result[0];
    }

    @Test
    public void renamingTheSpeakerShowsAndKeepsTheNewName() {
        ContainsFragmentActivity settings = openPage(SettingFragment.class, null);
        assertEquals("客厅", text(settings, R.id.speaker_name));
        assertEquals("Home-WiFi", text(settings, R.id.speaker_wifi_ssid));
        assertEquals("80%", text(settings, R.id.battery_percent));

        click(settings, R.id.chang_box_name_layout);
        // The rename page is started for a result, so the test opens that request's intent itself.
        // It then hands the page's result intent back to settings with RESULT_OK.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        ContainsFragmentActivity page = AccountTestHost.open(ContainsFragmentActivity.class, request.intent);
        ((EditText) page.findViewById(R.id.edit_device)).setText("书房");
        click(page, R.id.btn_save);
        assertTrue(page.isFinishing());
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        idle();

        assertEquals("书房", text(settings, R.id.speaker_name));
        // Signing in again before reading AccountStore checks that the new name survives a fresh
        // sign-in, not only the page's display.
        host.signIn();
        assertEquals("书房", AccountStore.getControlSpeaker().name);
    }

    @Test
    public void theDeviceInfoPageShowsTheSpeakerChosenInTheList() {
        ContainsFragmentActivity settings = openPage(SettingFragment.class, null);
        RecyclerView speakers = settings.findViewById(R.id.speaker_list);
        // Child 1 is the second speaker in the list, SN002; selecting it changes the header name
        // and the speaker the info page describes.
        speakers.getChildAt(1).performClick();
        idle();
        assertEquals("卧室", text(settings, R.id.speaker_name));

        click(settings, R.id.device_info_layout);
        ContainsFragmentActivity info = AccountTestHost.open(ContainsFragmentActivity.class,
                shadowOf(settings).getNextStartedActivity());

        assertEquals("卧室", text(info, R.id.tv_device_name));
        assertEquals("SN002", text(info, R.id.tv_device_id));
    }

    @Test
    public void theHourlyChimeAndChildModeRowsOpenTheirPages() {
        ContainsFragmentActivity settings = openPage(SettingFragment.class, null);

        click(settings, R.id.device_hour_layout);
        Intent hour = shadowOf(settings).getNextStartedActivity();
        click(settings, R.id.device_mode_child);
        Intent childMode = shadowOf(settings).getNextStartedActivity();

        // Each row starts an intent naming its fragment in the "class" extra. The hourly chime
        // page also receives "param_source", the name of the page it was opened from.
        assertEquals(SeakerHourFragment.class.getName(), hour.getStringExtra("class"));
        assertEquals("音箱设置页", hour.getStringExtra("param_source"));
        assertEquals(ModeChildFragment.class.getName(), childMode.getStringExtra("class"));
    }

    @Test
    public void anEmptyNameIsNotSaved() {
        // The name page takes the speaker in the "device" extra. A name of only spaces must keep
        // the page open and leave the stored name as it was.
        Intent extras = new Intent().putExtra("device", AccountStore.getControlSpeaker());
        ContainsFragmentActivity page = openPage(DeviceNameFragment.class, extras);
        ((EditText) page.findViewById(R.id.edit_device)).setText("  ");
        click(page, R.id.btn_save);

        assertFalse(page.isFinishing());
        host.signIn();
        assertEquals("客厅", AccountStore.getControlSpeaker().name);
    }

    @Test
    public void closingTheMicrophoneAsksFirstThenTurnsItOff() {
        ContainsFragmentActivity settings = openPage(SettingFragment.class, null);
        assertTrue(status("SN001").isMicOpen());

        // Tapping the microphone shows a confirm dialog whose right button turns it off.
        // Afterwards the speaker reports the microphone closed and the icon is selected, so
        // selected marks the closed state here.
        click(settings, R.id.civ_micro_phone);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_right).performClick();
        idle();

        assertFalse(status("SN001").isMicOpen());
        assertTrue(settings.findViewById(R.id.civ_micro_phone).isSelected());
    }

    @Test
    public void theMusicSyncSwitchIsSaved() {
        ContainsFragmentActivity settings = openPage(SettingFragment.class, null);
        CheckBox sync = settings.findViewById(R.id.cb_sync_music);
        assertTrue(sync.isChecked());

        // The checkbox change is saved at once; no idle is needed before AccountStore is read.
        sync.performClick();

        assertFalse(AccountStore.isSyncMusicOn());
    }

    @Test
    public void unbindingRemovesTheSpeakerAndSelectsTheNextOne() {
        ContainsFragmentActivity settings = openPage(SettingFragment.class, null);

        click(settings, R.id.cancel_match_layout);
        // Here the left dialog button confirms, unlike the microphone dialog, where the right one
        // does.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        idle();

        // One speaker remains and becomes the control speaker, and the header shows its name.
        assertEquals(1, AccountStore.getSpeakerList().size());
        SpeakerInfo left = AccountStore.getControlSpeaker();
        assertEquals("SN002", left.sn);
        assertEquals("卧室", text(settings, R.id.speaker_name));
    }
}

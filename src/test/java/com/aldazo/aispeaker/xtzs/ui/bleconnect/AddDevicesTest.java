/*
 * Drives the add-devices pages when the search runs out. Each test gets a fresh host set-up in
 * which no speaker advertises at first. setUp opens AddDevicesActivity, and the tests then move
 * the main looper's clock forward so the search can end empty. They press the right or left button
 * of the dialog that appears and check the page state that the button changes: the next button,
 * the page's dialog flag, the login state and whether the page is finishing.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idleFor;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.speaker.SpeakerDevice;

/**
 * The add-devices page when nothing answers: the retry dialog searches again (and finds a speaker
 * that came up meanwhile); a user without speakers who leaves is logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDevicesTest {
    /**
     * Each test builds its own host, and setUp must call host.setUp() before any page opens,
     * because the pages read the account token, Bluetooth and Wi-Fi that it sets.
     */
    private final SetupTestHost host = new SetupTestHost();
    private AddDevicesActivity page;

    @Before
    public void setUp() {
        host.setUp();
        // The page is opened here, so its first search is already running when each test starts.
        page = open(AddDevicesActivity.class, new Intent(host.app, AddDevicesActivity.class));
    }

    @Test
    public void searchAgainFindsTheSpeaker() {
        // Ten seconds of looper time with nothing advertising lets the first search end empty,
        // which brings up the retry dialog.
        idleFor(10_000);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals(host.app.getString(R.string.add_devices_none), text(page, R.id.tv_search_status));
        // The speaker starts advertising only after the first search has given up, so finding it
        // shows that the retry button starts a new search.
        new SpeakerDevice("00:11:22:33:44:55", "小谈-4455").advertise();
        retry.findViewById(R.id.tv_dialog_right).performClick();
        idle();
        assertTrue(page.findViewById(R.id.tv_next).isEnabled());
        assertFalse(page.isDialogShowing);
    }

    @Test
    public void leavingWithoutSpeakerLogsOut() {
        // The account has no speaker (static state of the app's earlier runs in this JVM included).
        AccountStore.setSpeakerList(null);
        // With an empty speaker list, pressing back raises a dialog instead of simply leaving, and
        // its right button confirms the logout.
        page.onBackPressed();
        Dialog logout = ShadowDialog.getLatestDialog();
        logout.findViewById(R.id.tv_dialog_right).performClick();
        idle();
        assertFalse(AccountStore.isLoggedIn());
        assertTrue(page.isFinishing());
        // The login screen is reached through ContainsFragmentActivity, so the class name of the
        // next started intent is what identifies it.
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(ContainsFragmentActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void ktPageIsLeftWhenNothingIsFound() {
        KtAddDevicesActivity kt = open(KtAddDevicesActivity.class, new Intent(host.app, KtAddDevicesActivity.class));
        // The Kt variant gets the same ten-second empty search, and the left button of its dialog
        // leaves the page.
        idleFor(10_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        idle();
        assertTrue(kt.isFinishing());
    }
}

/*
 * Checks the speaker upgrade page for a signed-in account with one bound speaker, and the rule
 * UpgradeStatusHolder keeps for counting an upgrade as done. The page shows the speaker's current
 * version and the offered version's title. Its upgrade button starts an activity carrying the
 * version's page in a "url" extra, which is read from the application's shadow. The second test
 * feeds the holder a sequence of checks and reads isUpgradeSuccess after each step.
 */
package com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.manager.UpgradeStatusHolder;
import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The speaker upgrade page, and when a started upgrade counts as done.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerUpgradeTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN001", "客厅");
        host.signIn();
    }

    @Test
    public void anOlderSpeakerIsOfferedTheNewVersionsPage() {
        ContainsFragmentActivity page = AccountTestHost.open(ContainsFragmentActivity.class,
                ContainsFragmentActivity.getStartIntent(host.app, SpeakerUpgradeFragment.class, "", false, true, false));
        assertEquals("1.8.90", text(page, R.id.device_upgrade_speaker_version));
        assertEquals("新版本1.9.0：通话更清晰，唤醒更灵敏", text(page, R.id.tv_upgrade_title));

        click(page, R.id.btn_upgrade);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://speaker.example/upgrade/1.9.0", next.getStringExtra("url"));
    }

    /**
     * updateStatus takes the newer version a check found (null when none) and whether an upgrade
     * was started. The checks null, newer, null with no start leave success false. A started check
     * with newer, then a plain check with newer, is still false. Only a check finding nothing
     * after a started one makes it true.
     */
    @Test
    public void anUpgradeSucceedsOnlyOnceAStartedOneFindsNoNewerVersion() {
        SpeakerUpdateInfo newer = new SpeakerUpdateInfo();
        newer.id = "1.9.0";
        UpgradeStatusHolder.updateStatus(null, false);
        UpgradeStatusHolder.updateStatus(newer, false);
        UpgradeStatusHolder.updateStatus(null, false);
        assertFalse(UpgradeStatusHolder.isUpgradeSuccess());

        UpgradeStatusHolder.updateStatus(newer, true);
        UpgradeStatusHolder.updateStatus(newer, false);
        assertFalse(UpgradeStatusHolder.isUpgradeSuccess());
        UpgradeStatusHolder.updateStatus(null, false);
        assertTrue(UpgradeStatusHolder.isUpgradeSuccess());
    }
}

/*
 * Checks the personal-service switch: it starts on for a signed-in account, and tapping it shows
 * the off toast. A newly opened page then reads the switch back as off, which shows the change was
 * kept, not only shown in the view.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal-service switch: read from the content platform and changed there.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalServiceTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
        host.signIn();
    }

    @Test
    public void turningTheSwitchOffIsKept() {
        ContainsFragmentActivity page = openPage(PersonalServiceFragment.class, null);
        assertTrue(((CompoundButton) page.findViewById(R.id.switch_personal)).isChecked());

        click(page, R.id.switch_personal);
        assertEquals(page.getString(R.string.personal_service_off), ShadowToast.getTextOfLatestToast());

        // A second page instance reads the setting afresh, so it can only be unchecked if the
        // change was stored.
        ContainsFragmentActivity again = openPage(PersonalServiceFragment.class, null);
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_personal)).isChecked());
    }
}

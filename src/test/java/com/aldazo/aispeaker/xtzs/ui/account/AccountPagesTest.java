/*
 * Covers three small account screens, each opened in the fragment host after a sign-in. The
 * bind-phone button logs out, starts the login fragment and finishes its own page. The Wi-Fi help
 * number starts a dial intent, and the device intro title changes with the pager's current page.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The small account pages: bind phone (log in again), Wi-Fi help (call the hot line) and the
 * device intro.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
        // signIn leaves a logged-in account, so the bind-phone test has a login to see undone.
        host.signIn();
    }

    @Test
    public void bindPhoneLogsOutAndOpensTheLoginScreen() {
        ContainsFragmentActivity page = openPage(BindPhoneFragment.class, null);

        click(page, R.id.btn_bind_account);

        // After the tap, the account is logged out, the next activity hosts the login fragment in
        // its "class" extra, and the page is finishing.
        assertFalse(AccountStore.isLoggedIn());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(XYLoginFragment.class.getName(), next.getStringExtra("class"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void wifiHelpCallsTheHotLine() {
        ContainsFragmentActivity page = openPage(WifiHelpFragment.class, null);

        click(page, R.id.wifi_help_phone);

        Intent call = shadowOf(page).getNextStartedActivity();
        // The hot line is dialled through a tel: URI in the started intent's data.
        assertEquals("tel:400-0000-000", call.getDataString());
    }

    @Test
    public void theDeviceIntroTitleFollowsThePage() {
        ContainsFragmentActivity page = openPage(DeviceIntroFragment.class, null);
        assertEquals("认识音箱", text(page, R.id.tv_intro));

        ((ViewPager) page.findViewById(R.id.vp_nano_style)).setCurrentItem(1);
        // Lets the page-change callback run before the title is read; moving to page 1 swaps the
        // title text.
        idle();

        assertEquals("按键说明", text(page, R.id.tv_intro));
    }
}

/*
 * Drives the login screen through several paths: a good sign-in with and without a bound speaker,
 * no network, an exchange answer missing its tokens, and a tap while a login is already running.
 * openLogin starts the fragment host with XYLoginFragment and then waits a second, so the taps
 * that follow are not dropped. Success is checked through AccountStore, the content platform's
 * token manager and the next activity started. The failure paths are checked through the
 * fragment's logging flag and the toast shown.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's login screen: the platform's sign-in, the token exchange, the account saved, the phone
 * registered and the speaker list fetched, then on to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
    }

    private ContainsFragmentActivity openLogin() {
        ContainsFragmentActivity login = AccountTestHost.open(ContainsFragmentActivity.class,
                ContainsFragmentActivity.getStartIntent(host.app, XYLoginFragment.class, "", true));
        // The screen drops taps within 500 ms of the device's start.
        idleFor(1000);
        return login;
    }

    @Test
    public void signingInSavesTheAccountAndGoesOnToTheGuide() {
        // A speaker bound before login makes the fetched speaker list non-empty. Its SN001 then
        // becomes the controlled speaker, and the login goes on to the guide screen.
        host.bindSpeaker("SN001", "客厅");
        ContainsFragmentActivity login = openLogin();
        assertFalse(AccountStore.isLoggedIn());

        click(login, R.id.login_button);

        assertTrue(AccountStore.isLoggedIn());
        // The saved account token must equal the one Constant.getAccessToken returns.
        assertEquals(AccountStore.getAccessToken(), Constant.getAccessToken());
        assertEquals("10001", AccessTokenManager.getInstanse().getUid());
        assertEquals("小雅听友", AccountStore.getNickName());
        assertFalse(AccountStore.isXmlyVip());
        // Login registers the phone, leaving a non-empty mobile id.
        assertFalse(AccountStore.getMobileId().isEmpty());
        assertEquals("SN001", AccountStore.getControlSpeakerSn());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(GuideVipActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAccountWithoutASpeakerIsSentToAddOne() {
        // With no speaker bound, login still succeeds, but it starts the add-device screen and
        // finishes the login screen.
        ContainsFragmentActivity login = openLogin();

        click(login, R.id.login_button);

        assertTrue(AccountStore.isLoggedIn());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AddDevicesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutANetworkTheLoginIsNotStarted() {
        ContainsFragmentActivity login = openLogin();
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the tap stop before any login step. The account stays
        // logged out and the network toast is shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        click(login, R.id.login_button);

        assertFalse(AccountStore.isLoggedIn());
        assertEquals(login.getString(R.string.network_not_good), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExchangeAnswerWithoutTokensFailsTheLogin() {
        ContainsFragmentActivity login = openLogin();
        XYLoginFragment fragment = (XYLoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        // logging is set by hand as if a login were running, so the test can see the callback
        // clear it.
        fragment.logging = true;

        // An answer whose response object holds no tokens must fail the login: logging is reset,
        // nothing is saved, and the failure toast is shown.
        new SsoTokenCallback(fragment).onSuccess("{\"response\":{}}");
        idle();

        assertFalse(fragment.logging);
        assertFalse(AccountStore.isLoggedIn());
        assertEquals(login.getString(R.string.xiami_login_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondTapWhileSigningInOnlyAsksToWait() {
        ContainsFragmentActivity login = openLogin();
        XYLoginFragment fragment = (XYLoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        // With logging already true, a tap only shows the wait toast and does not log in.
        fragment.logging = true;

        click(login, R.id.login_button);

        assertFalse(AccountStore.isLoggedIn());
        assertEquals(login.getString(R.string.xmly_logining), ShadowToast.getTextOfLatestToast());
    }
}

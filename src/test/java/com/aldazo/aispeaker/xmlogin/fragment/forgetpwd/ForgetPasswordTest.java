/*
 * Goes from the login page's forgotten-password link to XmForgetPwdActivity. After the phone
 * number is entered, the activity shows XmVerifySmsResetPwdFragment, where the SMS code and a new
 * password are filled in. A local passport with one account holds the password. The tests read it
 * back to see whether the reset reached the passport, and recreate the activity to check that one
 * back press still leaves it.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import static com.aldazo.aispeaker.xmlogin.LoginTestHost.click;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.topFragment;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.aldazo.aispeaker.xmlogin.LoginTestHost;
import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.XmForgetPwdActivity;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The forgotten password: from the login page, a code to the phone and a new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * The one account seeded in setUp, with the password old123.
     */
    private static final String PHONE = "13500005555";
    private final LoginTestHost host = new LoginTestHost();
    /**
     * Set by openResetPage and kept so a test can recreate the activity.
     */
    private ActivityController<XmForgetPwdActivity> forgetPage;

    @Before
    public void setUp() throws Exception {
        host.setUp();
        host.passport.addAccount(PHONE, "old123");
    }

    @After
    public void tearDown() {
        host.tearDown();
    }

    /**
     * Switches the login page to password mode, taps the forgotten-password link, builds the
     * started activity from its intent, submits PHONE and returns the reset fragment once it is on
     * top.
     */
    private XmVerifySmsResetPwdFragment openResetPage() {
        XmLoginActivity loginPage = host.openLoginPage(1);
        click(loginPage.findViewById(R.id.login_assistant_center));
        click(loginPage.findViewById(R.id.login_forget_password));
        // The intent was started by the login activity, so it is read from that activity's shadow.
        Intent intent = shadowOf(loginPage).getNextStartedActivity();
        assertEquals(XmForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        forgetPage = Robolectric.buildActivity(XmForgetPwdActivity.class, intent).setup();
        XmForgetPwdActivity activity = forgetPage.get();
        ((EditText) activity.findViewById(R.id.login_username)).setText(PHONE);
        click(activity.findViewById(R.id.login_next_step));
        waitFor(() -> topFragment(activity) instanceof XmVerifySmsResetPwdFragment);
        return (XmVerifySmsResetPwdFragment) topFragment(activity);
    }

    @Test
    public void setsANewPasswordWithTheCodeSentToThePhone() {
        XmVerifySmsResetPwdFragment resetPage = openResetPage();
        resetPage.codeInput.setText(host.passport.lastSmsCode(PHONE));
        resetPage.passwordInput.setText("new456");
        // The button is enabled once both the code and the password are filled in.
        assertTrue(resetPage.resetButton.isEnabled());
        click(resetPage.resetButton);

        waitFor(() -> resetPage.getActivity().isFinishing());
        assertEquals("new456", host.passport.getPassword(PHONE));
    }

    @Test
    public void refusesAWeakPasswordAndAWrongCode() {
        XmVerifySmsResetPwdFragment resetPage = openResetPage();
        resetPage.codeInput.setText(host.passport.lastSmsCode(PHONE));
        // All digits breaks the rule in the toast below, which asks for 6–16 characters mixing
        // letters and digits. The toast is read right after the tap, with no wait.
        resetPage.passwordInput.setText("123456");
        click(resetPage.resetButton);
        assertEquals("密码需为6-16位字母和数字的组合", ShadowToast.getTextOfLatestToast());

        // Picks a code that surely differs from the real one, so only the code is wrong this time.
        resetPage.codeInput.setText("000000".equals(host.passport.lastSmsCode(PHONE)) ? "111111" : "000000");
        resetPage.passwordInput.setText("new456");
        click(resetPage.resetButton);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed try changed the stored password.
        assertEquals("old123", host.passport.getPassword(PHONE));
        assertFalse(resetPage.getActivity().isFinishing());
    }

    @Test
    public void aRecreatedPageIsLeftWithOneBack() {
        openResetPage();
        // Destroys the activity and builds it again from its saved state, as after a configuration
        // change.
        forgetPage.recreate();
        forgetPage.get().onBackPressed();
        assertTrue(forgetPage.get().isFinishing());
    }
}

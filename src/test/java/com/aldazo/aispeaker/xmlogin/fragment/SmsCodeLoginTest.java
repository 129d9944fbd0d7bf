/*
 * Drives the SMS-code login against a local passport started by LoginTestHost, which keeps the
 * last code sent to each phone. askForCode brings the page from the login page to
 * SmsVerificationCodeFragment. The tests then enter the right code, a wrong one, or step the
 * countdown by hand with SmsCountdownTask.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import static com.aldazo.aispeaker.xmlogin.LoginTestHost.click;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.text;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.topFragment;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.LoginTestHost;
import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.opensdk.util.MmkvCommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * SMS-code login: the login page asks for a code, the code page takes it, and its countdown
 * decides when a new code may be asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest {
    /**
     * A fixed number, so the code the passport sent to it can be looked up.
     */
    private static final String PHONE = "13900002222";
    private final LoginTestHost host = new LoginTestHost();

    @Before
    public void setUp() throws Exception {
        host.setUp();
    }

    @After
    public void tearDown() {
        host.tearDown();
    }

    /**
     * Types PHONE, ticks the agreement and then taps get-code, and returns the code page once it
     * is on top.
     */
    private SmsVerificationCodeFragment askForCode(XmLoginActivity activity) {
        ((EditText) activity.findViewById(R.id.login_username)).setText(PHONE);
        click(activity.findViewById(R.id.login_login_hint_state));
        click(activity.findViewById(R.id.login_tv_check_code));
        waitFor(() -> topFragment(activity) instanceof SmsVerificationCodeFragment);
        return (SmsVerificationCodeFragment) topFragment(activity);
    }

    @Test
    public void logsInWithTheCodeSentToThePhone() {
        XmLoginActivity activity = host.openLoginPage(1);
        SmsVerificationCodeFragment codePage = askForCode(activity);
        // The page shows the +86 prefix before the number the code went to.
        assertEquals("验证码已发送至+86 " + PHONE, text(codePage.getView(), R.id.login_phone_number));
        String code = host.passport.lastSmsCode(PHONE);
        assertNotNull(code);

        // Filling in the whole code submits it without another tap.
        codePage.codeInputView.setText(code);

        waitFor(activity::isFinishing);
        assertTrue(UserInfoManager.isLoggedIn());
        assertEquals(PHONE, UserInfoManager.getInstance().getLoginInfo().getMobile());
    }

    @Test
    public void aStoredAccountThatIsNeitherPhoneNorEmailStillAsksForACode() {
        // Stores an account that is neither a phone number nor an e-mail; setUp resets it to an
        // empty string before each test.
        MmkvCommonUtil.getInstance(host.app).saveStringUseEncrypt("login_account", "reader");
        XmLoginActivity activity = host.openLoginPage(1);
        // Such a stored account still opens the phone login mode.
        assertEquals("手机号登录", text(activity.getWindow().getDecorView(), R.id.login_title));
        // askForCode overwrites the username field with PHONE, so the code goes to that number.
        askForCode(activity);
        assertNotNull(host.passport.lastSmsCode(PHONE));
    }

    @Test
    public void aWrongCodeIsShownOnTheCodePage() {
        XmLoginActivity activity = host.openLoginPage(1);
        SmsVerificationCodeFragment codePage = askForCode(activity);
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        String wrong = "000000".equals(host.passport.lastSmsCode(PHONE)) ? "111111" : "000000";

        codePage.codeInputView.setText(wrong);

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误，请重新填写", text(codePage.getView(), R.id.login_phone_number));
        // A wrong code also empties the input so a new one can be typed.
        assertEquals("", codePage.codeInputView.getText().toString());
        assertFalse(UserInfoManager.isLoggedIn());
    }

    @Test
    public void aNewCodeMayBeAskedForAfterSixtySeconds() {
        XmLoginActivity activity = host.openLoginPage(1);
        SmsVerificationCodeFragment codePage = askForCode(activity);
        // Stops the page's own countdown so only the hand-run ticks below change the views.
        codePage.stopCountdown();
        TextView timing = codePage.timingView;

        // From the asserts, one tick at 59 leaves 60 − 59 = 1 second, so the button stays disabled
        // and shows 1s.
        codePage.countdownSeconds = 59;
        new SmsCountdownTask(codePage).run();
        assertEquals("1s后再次发送", timing.getText().toString());
        assertFalse(timing.isEnabled());
        assertEquals(View.VISIBLE, codePage.voiceCodeView.getVisibility());

        // One tick at 60 ends the wait: the button is enabled again and reads 重新发送.
        codePage.countdownSeconds = 60;
        new SmsCountdownTask(codePage).run();
        assertEquals("重新发送", timing.getText().toString());
        assertTrue(timing.isEnabled());
    }
}

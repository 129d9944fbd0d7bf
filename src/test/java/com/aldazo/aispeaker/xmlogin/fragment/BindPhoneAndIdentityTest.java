/*
 * Drives the passport's follow-up answers to a login through LoginTestHost, which starts a local
 * passport for each test and resets the stored login state. A login of an e-mail account without a
 * phone, or a WeChat login, leads to GetAndVerifySmsCodeFragment. An account flagged for an
 * identity check leads to VerifyIdentidyFragment and then to the SMS code page. Each test waits on
 * the main looper until the expected fragment is on top or the login activity finishes.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import static com.aldazo.aispeaker.xmlogin.LoginTestHost.agreeAndLogin;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.click;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.topFragment;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.EditText;

import com.aldazo.aispeaker.xmlogin.LoginTestHost;
import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The passport's special answers to a login: an account without a phone (an e-mail account, a new
 * WeChat user) binds one, and an account that must prove itself gets a code on its phone.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneAndIdentityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh host.
     */
    private final LoginTestHost host = new LoginTestHost();

    @Before
    public void setUp() throws Exception {
        // Resets the login info, the stored account and the install list, starts the passport, and
        // points the passport.url property at it.
        host.setUp();
    }

    @After
    public void tearDown() {
        host.tearDown();
    }

    @Test
    public void anAccountWithoutPhoneBindsOneAndIsLoggedIn() {
        // The account is registered with an e-mail name and no phone, which is what leads to the
        // bind page.
        host.passport.addAccount("reader@mail.example", "abc123");
        XmLoginActivity activity = host.openPasswordPage("reader@mail.example", "abc123", true);
        agreeAndLogin(activity);

        // bindPhone waits for the bind page, types the number, ticks the agreement, asks for a
        // code and enters the code the passport last sent to that number.
        host.bindPhone(activity, "13700003333");

        // A finished login page marks the whole login as done.
        waitFor(activity::isFinishing);
        assertTrue(UserInfoManager.isLoggedIn());
        // The passport now records the bound number against the e-mail account.
        assertEquals("13700003333", host.passport.getMobile("reader@mail.example"));
    }

    @Test
    public void aNewWeChatUserIsAskedToBindAPhone() {
        XmLoginActivity activity = host.openLoginPage(1);
        // No further step is taken: the test only checks that the bind page appears while the user
        // is still not logged in.
        click(activity.findViewById(R.id.login_login_weixin));

        waitFor(() -> topFragment(activity) instanceof GetAndVerifySmsCodeFragment);
        assertFalse(UserInfoManager.isLoggedIn());
    }

    @Test
    public void anAccountThatMustProveItselfGetsACodeOnItsPhone() {
        host.passport.addAccount("13600004444", "abc123");
        host.passport.requireIdentityCheck("13600004444");
        XmLoginActivity activity = host.openPasswordPage("13600004444", "abc123", false);
        agreeAndLogin(activity);

        waitFor(() -> topFragment(activity) instanceof VerifyIdentidyFragment);
        VerifyIdentidyFragment identityPage = (VerifyIdentidyFragment) topFragment(activity);
        // The number is masked by keeping its first three and last four digits, so 13600004444
        // shows as 136****4444.
        assertEquals("136****4444", ((EditText) identityPage.getView().findViewById(R.id.login_phone)).getText().toString());
        // a finger dragged from the left edge takes the page along
        SlideView slideView = (SlideView) identityPage.getView();
        // A press at x=5 is near the left edge, and the y of 500 stays the same through the
        // gesture.
        slideView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 500, 0));
        slideView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 65, 500, 0));
        // The move from x=5 to x=65 shifts the content by 65 − 5 = 60 pixels.
        assertEquals(60f, slideView.getContentView().getTranslationX(), 0f);
        // The release ends the drag before the page's button is tapped.
        slideView.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 65, 500, 0));
        click(identityPage.getView().findViewById(R.id.login_login));
        waitFor(() -> topFragment(activity) instanceof SmsVerificationCodeFragment);
        SmsVerificationCodeFragment codePage = (SmsVerificationCodeFragment) topFragment(activity);

        // Filling in the whole code submits it; the test taps nothing more before waiting for the
        // page to finish.
        codePage.codeInputView.setText(host.passport.lastSmsCode("13600004444"));

        waitFor(activity::isFinishing);
        assertTrue(UserInfoManager.isLoggedIn());
        // The login info carries the phone of the checked account.
        assertEquals("13600004444", UserInfoManager.getInstance().getLoginInfo().getMobile());
    }
}

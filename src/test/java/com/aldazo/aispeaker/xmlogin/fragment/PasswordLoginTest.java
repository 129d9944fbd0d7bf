/*
 * Covers the passport login page, driven through LoginTestHost against a local passport that
 * starts fresh for each test with one account. The tests go through a password login, the
 * agreement dialog and its link, the passport's error message, the back button's retain dialog,
 * and a refused token that reopens the login page. Each test ends by checking UserInfoManager's
 * login state and whether the page is finishing.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import static com.aldazo.aispeaker.xmlogin.LoginTestHost.agreeAndLogin;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.click;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.text;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.aldazo.aispeaker.xmlogin.LoginTestHost;
import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.veiw.LoginRuleDialog;
import com.aldazo.aispeaker.xmlogin.veiw.RetainLoginDialog;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;

import com.ximalaya.ting.android.loginservice.LoginApi;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import app.lifecycle.BaseAppLike;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The passport login page: account and password login, the agreement it needs (its link opens the
 * agreement page), the passport's refusal and leaving the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private final LoginTestHost host = new LoginTestHost();

    @Before
    public void setUp() throws Exception {
        host.setUp();
        // Every test can log in with this phone number and password.
        host.passport.addAccount("13800001111", "abc123");
    }

    @After
    public void tearDown() {
        host.tearDown();
    }

    @Test
    public void logsInWithAccountAndPassword() {
        // false keeps the phone mode rather than switching to e-mail, after openPasswordPage has
        // switched to password mode.
        XmLoginActivity activity = host.openPasswordPage("13800001111", "abc123", false);
        assertEquals("密码登录", text(activity.getWindow().getDecorView(), R.id.login_title));
        agreeAndLogin(activity);

        waitFor(activity::isFinishing);
        // A successful login returns RESULT_OK to whoever opened the page.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserInfoManager.isLoggedIn());
        assertEquals("13800001111", UserInfoManager.getInstance().getLoginInfo().getMobile());
    }

    @Test
    public void asksForTheAgreementFirst() {
        XmLoginActivity activity = host.openPasswordPage("13800001111", "abc123", false);
        // The agreement was not ticked, so the login tap shows the agreement dialog instead of
        // sending a request.
        click(activity.findViewById(R.id.login_login));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginRuleDialog);
        TextView rule = dialog.findViewById(R.id.login_title);
        Spanned ruleText = (Spanned) rule.getText();
        // The first clickable span in the dialog's text is the user agreement link. Its click
        // starts an activity whose intent names the web fragment class and the url.
        ruleText.getSpans(0, ruleText.length(), ClickableSpan.class)[0].onClick(rule);
        Intent agreement = shadowOf(host.app).getNextStartedActivity();
        assertEquals(BaseWebViewFragment.class.getName(), agreement.getStringExtra("class"));
        assertEquals("https://agreement.example/user", agreement.getStringExtra("url"));
        // OK ticks the agreement on the page, but the asserts below show it does not log in or
        // close the page by itself.
        click(dialog.findViewById(R.id.login_ok));
        assertTrue(activity.findViewById(R.id.login_login_hint_state).isSelected());
        assertFalse(UserInfoManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showsThePassportsAnswerToAWrongPassword() {
        XmLoginActivity activity = host.openPasswordPage("13800001111", "wrong1", false);
        agreeAndLogin(activity);

        // While the request is running, the latest alert dialog can be the progress dialog, so the
        // wait is for a showing dialog of another kind.
        waitFor(() -> {
            Dialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && !(latest instanceof ProgressDialog) && latest.isShowing();
        });
        assertEquals("账号或密码错误", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.msg_tv));
        assertFalse(UserInfoManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeGivingUpTheLogin() {
        XmLoginActivity activity = host.openLoginPage(1);
        // Back on the login page opens RetainLoginDialog instead of leaving right away.
        activity.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RetainLoginDialog);
        assertEquals("真的要放弃本次登录吗?", text(dialog.getWindow().getDecorView(), R.id.host_tv_content));
        // The cancel button gives up the login and finishes the page.
        click(dialog.findViewById(R.id.host_tv_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedTokenSendsTheUserBackToTheLoginPage() {
        XmLoginActivity first = host.openPasswordPage("13800001111", "abc123", false);
        agreeAndLogin(first);
        waitFor(first::isFinishing);
        // The finished login page is taken through its remaining lifecycle, and a plain activity
        // is set as the top one, so the reopened login page must come from the token refusal.
        host.loginPage.pause().stop().destroy();
        Activity home = Robolectric.setupActivity(Activity.class);
        BaseAppLike.setTopActivity(home);

        // After this the passport refuses the tokens it issued, including the one stored by the
        // login above.
        host.passport.expireTokens();
        Map<String, String> params = new HashMap<>();
        params.put("ts", "1");
        // Any request made with the stored token will do. The callbacks are empty because the test
        // only watches which activity is started next, and the last argument returns the response
        // content unchanged.
        CommonRequestM.getData(LoginApi.getInstance().getNonceUrl(), params, new IDataCallBack<String>() {
            @Override
            public void onSuccess(String object) {
            }

            @Override
            public void onError(int code, String message) {
            }
        }, content -> content);

        waitFor(() -> {
            // peek leaves the intent in the queue, so the get below still reads it.
            Intent next = shadowOf(host.app).peekNextStartedActivity();
            return next != null && XmLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The reopened page carries login_by 2, while the tests open it with 1.
        assertEquals(2, shadowOf(host.app).getNextStartedActivity().getIntExtra("login_by", 0));
        assertFalse(UserInfoManager.isLoggedIn());
    }
}

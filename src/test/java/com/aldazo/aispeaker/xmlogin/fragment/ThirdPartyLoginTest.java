/*
 * Checks QQ and Weibo logins started from the login page's icons against a local passport started
 * by LoginTestHost. Neither party's sign-in has an account with a phone, so each leads to the bind
 * page and then to a completed login with the bound number. Weibo first needs its app to be seen
 * as installed.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import static com.aldazo.aispeaker.xmlogin.LoginTestHost.click;
import static com.aldazo.aispeaker.xmlogin.LoginTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.aldazo.aispeaker.xmlogin.LoginTestHost;
import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * QQ and Weibo logins from the login page's icons: the party's sign-in is traded for a passport
 * login, and its new user binds a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    /**
     * A fresh host for each test, and so a fresh passport and login state.
     */
    private final LoginTestHost host = new LoginTestHost();

    @Before
    public void setUp() throws Exception {
        host.setUp();
    }

    @After
    public void tearDown() {
        host.tearDown();
    }

    @Test
    public void logsInWithQQ() {
        XmLoginActivity activity = host.openLoginPage(1);
        // After the QQ tap, bindPhone waits for the bind page that the passport's answer opens.
        click(activity.findViewById(R.id.login_login_qq));
        host.bindPhone(activity, "13500005555");

        waitFor(activity::isFinishing);
        assertTrue(UserInfoManager.isLoggedIn());
        assertEquals("13500005555", UserInfoManager.getInstance().getLoginInfo().getMobile());
    }

    @Test
    public void logsInWithWeiboOnceItsAppIsInstalled() {
        XmLoginActivity activity = host.openLoginPage(1);
        click(activity.findViewById(R.id.login_login_weibo));
        // setUp clears the install list, so Weibo counts as missing and only a toast is shown.
        assertEquals("请安装微博", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.isLoggedIn());

        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Registers a package named com.sina.weibo with Robolectric's package manager, so the next
        // tap finds the app installed.
        shadowOf(host.app.getPackageManager()).installPackage(weibo);
        // click lets a second pass first, so this tap is not taken as a repeat of the one before.
        click(activity.findViewById(R.id.login_login_weibo));
        host.bindPhone(activity, "13500006666");

        waitFor(activity::isFinishing);
        assertTrue(UserInfoManager.isLoggedIn());
        assertEquals("13500006666", UserInfoManager.getInstance().getLoginInfo().getMobile());
    }
}

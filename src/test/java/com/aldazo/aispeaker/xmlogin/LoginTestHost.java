package com.aldazo.aispeaker.xmlogin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.fragment.GetAndVerifySmsCodeFragment;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.opensdk.util.MmkvCommonUtil;
import com.aldazo.aispeaker.xmlogin.util.AppInstallUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.passport.PassportServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the login tests: the app as its manifest starts it (which sets up the login
 * service and the session store), a passport on this machine that the login service is pointed at,
 * and a login page that starts from its defaults.
 */
public class LoginTestHost {
    public Application app;
    public PassportServer passport;
    /** The controller of the last login page opened, to end it as the system would. */
    public ActivityController<XmLoginActivity> loginPage;

    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        passport = PassportServer.start();
        System.setProperty("passport.url", passport.getUrl());
        UserInfoManager.getInstance().setLoginInfo(null);
        UserInfoManager.loginStarted = false;
        SharedPreferencesUtil.getInstance(app).removeByKey("preloginway");
        SharedPreferencesUtil.getInstance(app).removeByKey("countryCode");
        MmkvCommonUtil.getInstance(app).saveStringUseEncrypt("login_account", "");
        AppInstallUtil.clear();
    }

    public void tearDown() {
        passport.stop();
        System.clearProperty("passport.url");
    }

    /** Opens the passport login page the way the app does. */
    public XmLoginActivity openLoginPage(int loginBy) {
        UserInfoManager.login(app, loginBy);
        Intent intent = shadowOf(app).getNextStartedActivity();
        loginPage = Robolectric.buildActivity(XmLoginActivity.class, intent).setup();
        return loginPage.get();
    }

    /** Opens the login page in its password mode (or the e-mail mode) and types the account. */
    public XmLoginActivity openPasswordPage(String account, String password, boolean email) {
        XmLoginActivity activity = openLoginPage(1);
        click(activity.findViewById(R.id.login_assistant_center));
        if (email) {
            click(activity.findViewById(R.id.login_assistant_left));
        }
        ((EditText) activity.findViewById(R.id.login_username)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        return activity;
    }

    /** Ticks the agreement and taps "log in". */
    public static void agreeAndLogin(XmLoginActivity activity) {
        click(activity.findViewById(R.id.login_login_hint_state));
        click(activity.findViewById(R.id.login_login));
    }

    /** Binds the phone on the page that a login without one opens, with the code the passport sent. */
    public void bindPhone(FragmentActivity activity, String mobile) {
        waitFor(() -> topFragment(activity) instanceof GetAndVerifySmsCodeFragment);
        View bindPage = topFragment(activity).getView();
        ((EditText) bindPage.findViewById(R.id.login_iphone_text)).setText(mobile);
        click(bindPage.findViewById(R.id.login_login_hint_state));
        click(bindPage.findViewById(R.id.login_reg_getvc_btn));
        waitFor(() -> bindPage.findViewById(R.id.login_verification_code1) != null);
        ((EditText) bindPage.findViewById(R.id.login_verification_code1)).setText(passport.lastSmsCode(mobile));
    }

    /** Runs the main thread until the condition holds, while the passport answers on its threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets a second before the next tap pass, so repeated taps are not taken as one. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment topFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

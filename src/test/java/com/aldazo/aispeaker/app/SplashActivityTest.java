/*
 * Robolectric tests for the splash screen's routing. A fresh install shows the privacy dialog, and
 * refusing it closes the app. A signed-in user goes to device setup, the new-user guide or back to
 * login, depending on bound speakers and token expiry. A view-link test checks that the page query
 * parameter reaches the home screen as a sticky EventBus event. Each test drains the main looper
 * after launch, so posted work has run before asserting.
 */
package com.aldazo.aispeaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.popup.UserPrivacyAgreementDialog;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.XYLoginFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.EventTag;
import com.tencent.bugly.Bugly;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = SpeakerAppInit.class)
public class SplashActivityTest {

    /**
     * setup() drives the activity from create through resume to visible; the launcher intent
     * matches a normal app start.
     */
    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs main-looper tasks queued during startup, so any navigation they trigger is visible
        // to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sets the three things a signed-in start needs: privacy accepted, an access token and a
     * content-token expiry.
     */
    private void signIn() {
        AppConfig.getInstance().privacyAgreed().put(true);
        AccountStore.setAccessToken("token");
        // The expiry is in epoch seconds, one hour ahead: millis / 1000 + 3600.
        Constant.saveXMLYAccessTokenExpiresTime(System.currentTimeMillis() / 1000 + 3600);
    }

    @Test
    public void aFirstStartAsksForPrivacyAndAgreeingOpensTheLoginScreen() {
        SplashActivity activity = launch();
        // With no stored privacy consent, the latest dialog must be the agreement.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyAgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        // Idle again so work posted by the agree click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppConfig.getInstance().privacyAgreed().get());
        // Agreeing also gives Bugly the configured app id.
        assertEquals("YOUR_BUGLY_APP_ID", Bugly.appId);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Login opens inside a generic fragment host, and the fragment class travels in the
        // "class" extra.
        assertEquals(ContainsFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(XYLoginFragment.class.getName(), next.getStringExtra("class"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingThePrivacyAgreementClosesTheApp() {
        SplashActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppConfig.getInstance().privacyAgreed().get());
        // Refusing starts no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInUserWithoutASpeakerIsSentToAddOne() {
        signIn();
        SplashActivity activity = launch();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // No speaker is bound, so routing goes to adding a device.
        assertEquals(AddDevicesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInUserWithASpeakerGoesOnThroughTheNewGuide() {
        signIn();
        // Binds a speaker in the Orion cloud before launch, so the splash finds it when it fetches
        // the speaker list.
        OrionCloud.get().bindSpeaker(OrionCloud.get().newDeviceCode(), "SN0001", "N_PROD1_XY", "Kitchen");
        SplashActivity activity = launch();

        // The splash stored the fetched list, so the bound serial number is its first entry.
        assertEquals("SN0001", AccountStore.getSpeakerList().get(0).sn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideVipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInUserWhoseContentTokenNeverExpiresIsLoggedOut() {
        // Same as signIn, but without saving an expiry time.
        AppConfig.getInstance().privacyAgreed().put(true);
        AccountStore.setAccessToken("token");
        SplashActivity activity = launch();

        // Without that expiry, the token is dropped and the user is sent back to login.
        assertFalse(AccountStore.isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XYLoginFragment.class.getName(), next.getStringExtra("class"));
    }

    @Test
    public void aViewLinkWithAPageHandsThatPageToTheHomeScreen() {
        signIn();
        // Only the intent matters here, so the built activity isn't kept.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ovs://open?page=https://h5.example/vip"))).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // removeStickyEvent returns the event and also clears it, so it doesn't carry over into
        // other tests.
        assertEquals("https://h5.example/vip",
                EventBus.getDefault().removeStickyEvent(EventTag.EventArousal.class).urlArousal);
    }
}

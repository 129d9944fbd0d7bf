/*
 * Robolectric tests drive HomeActivity through an ActivityController, after a ContentTestHost is
 * set up and a speaker is bound before each test. Each test opens the screen, delivers new intents
 * or posts EventBus events, and runs the main looper with idle(). It then checks the current
 * ViewPager page, the intents the screen started, or what it stored. The controller field is
 * shared by openHome, the logout test and tearDown, so every screen a test builds is destroyed
 * after that test.
 */
package com.aldazo.aispeaker.xtzs.ui.home;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.push.AlarmRefreshEvent;
import com.aldazo.aispeaker.xtzs.push.SearchEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.XYLoginFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.google.gson.Gson;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.EventTag;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen of a logged-in user with a speaker: its three tabs, the links that bring it up on
 * a tab, the log-out start, the token-invalid event, the platform cookies it keeps for web pages
 * and the feedback unread count it hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final ContentTestHost host = new ContentTestHost();
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        host.setUp();
        // Bound before any test builds the home screen, so the screen starts with a speaker in
        // place.
        host.bindSpeaker("SN-LIVING", "客厅音箱");
    }

    @After
    public void tearDown() {
        // A home screen left alive stays subscribed to the app's EventBus.
        if (controller != null) {
            controller.destroy();
        }
    }

    private HomeActivity openHome(Intent intent) {
        // setup() runs the activity through create, start and resume. idle() then runs the work
        // posted to the main looper, so the views reflect the loaded state before anything is
        // asserted.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static int tab(HomeActivity home) {
        // Page numbers match the tab buttons the tests click: 0 for tv_content, 1 for tv_skill, 2
        // for tv_me.
        return ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem();
    }

    @Test
    public void opensOnContentAndSwitchesTabs() {
        HomeActivity home = openHome(HomeActivity.getStartIntent(host.app));
        assertEquals(0, tab(home));
        assertNotNull(home.findViewById(R.id.tab_strip));
        // The tabs are clicked out of order (2, then 1, then 0), so a direct jump is checked and
        // not only a move to the neighbouring page.
        click(home.findViewById(R.id.tv_me));
        assertEquals(2, tab(home));
        click(home.findViewById(R.id.tv_skill));
        assertEquals(1, tab(home));
        click(home.findViewById(R.id.tv_content));
        assertEquals(0, tab(home));
        assertTrue(home.findViewById(R.id.tv_content).isShown());
    }

    @Test
    public void linksBringItUpOnTheirTab() {
        HomeActivity home = openHome(HomeActivity.getStartIntent(host.app));
        // newIntent hands the intent to the running instance instead of building a new one, and
        // the url extra picks the tab. idle() lets any switch the screen posts take effect before
        // the page is read.
        controller.newIntent(HomeActivity.getStartIntent(host.app).putExtra("url", "ovs://mine"));
        idle();
        assertEquals(2, tab(home));
        controller.newIntent(HomeActivity.getStartIntent(host.app).putExtra("url", "ovs://skill"));
        idle();
        assertEquals(1, tab(home));
        controller.newIntent(HomeActivity.getStartIntent(host.app).putExtra("url", "ovs://content"));
        idle();
        assertEquals(0, tab(home));
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedOpensTheResults() {
        openHome(HomeActivity.getStartIntent(host.app));
        // recreate() destroys the instance and builds a new one, so the test must keep the new
        // instance; the search event has to reach the new one's subscription.
        HomeActivity home = controller.recreate().get();
        idle();
        // Drops the starts recorded while opening, so the next started activity read below is the
        // one the event caused.
        shadowOf(home).clearNextStartedActivities();
        EventBus.getDefault().post(new SearchEvent("故事"));
        idle();
        assertEquals("故事", shadowOf(home).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void aLogoutStartOpensTheLoginScreen() {
        // An activity that finishes in onCreate gets no start or resume.
        controller = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getStartIntent(host.app).putExtra("logout", true)).create();
        // The controller is still stored in the field, so tearDown destroys this half-started
        // activity too.
        HomeActivity home = controller.get();
        idle();
        Intent login = shadowOf(home).getNextStartedActivity();
        // The login screen is a generic container activity, and its "class" extra names the
        // fragment it hosts.
        assertEquals(ContainsFragmentActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(XYLoginFragment.class.getName(), login.getStringExtra("class"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aWifiSetUpLinkOpensAddingASpeaker() {
        HomeActivity home = openHome(HomeActivity.getStartIntent(host.app));
        shadowOf(home).clearNextStartedActivities();
        controller.newIntent(HomeActivity.getStartIntent(host.app).putExtra("connect_wifi", true));
        idle();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddDevicesActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("from_page_home", add.getStringExtra("from"));
        // Besides starting the add-speaker screen, the home screen finishes itself.
        assertTrue(home.isFinishing());
    }

    @Test
    public void anInvalidTokenLogsOutOnce() {
        HomeActivity home = openHome(HomeActivity.getStartIntent(host.app));
        shadowOf(home).clearNextStartedActivities();
        EventBus.getDefault().post(new EventTag.TokenInvalidLogout());
        // The same event is posted twice; the checks below expect a single relaunch.
        EventBus.getDefault().post(new EventTag.TokenInvalidLogout());
        // Moves the main looper's clock on by 300 ms and runs what falls due in that time, so a
        // relaunch posted with a short delay also happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(AccountStore.isLoggedIn());
        Intent relaunch = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("logout", false));
        // A second relaunch would still be queued here, so null shows the duplicate event started
        // nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theAlarmDotFollowsTheAccountsFlag() {
        HomeActivity home = openHome(HomeActivity.getStartIntent(host.app));
        // The dot is expected to be visible right after opening, so the host's setup leaves the
        // flag on for this user.
        assertTrue(home.findViewById(R.id.tv_unread_alarm_point).isShown());
        Constant.setShowRedSmokeAlarm(Constant.getXmUserId(), false);
        // Clearing the flag alone changes nothing on screen; the refresh event makes the screen
        // read it again.
        EventBus.getDefault().post(new AlarmRefreshEvent());
        idle();
        assertFalse(home.findViewById(R.id.tv_unread_alarm_point).isShown());
    }

    @Test
    public void keepsThePlatformCookiesForWebPages() {
        openHome(HomeActivity.getStartIntent(host.app));
        // Opening the screen writes the cookie as JSON under mainSiteCookie, and Gson reads it
        // back into CookiesModel.
        CookiesModel cookie = new Gson().fromJson(AppConfig.getInstance().mainSiteCookie().get(), CookiesModel.class);
        assertEquals("1&_device", cookie.getDevice_key());
        // The value itself is the failure message, so a mismatch shows what was stored.
        assertTrue(cookie.getDevice_value(), cookie.getDevice_value().startsWith("android&"));
        assertEquals("y", cookie.getRemeber_me_value());
    }

    @Test
    public void handsTheUnreadFeedbackCountToItsListeners() {
        HomeActivity home = openHome(HomeActivity.getStartIntent(host.app));
        List<Integer> counts = new ArrayList<>();
        // The method reference records each count that is delivered, in order.
        HomeActivity.UnreadCountListener listener = counts::add;
        home.addUnreadListener(listener);
        // The listener is added twice, yet one resume must deliver exactly one value, so a
        // duplicate registration does not double the calls.
        home.addUnreadListener(listener);
        // The pause and resume cycle makes the screen hand out its unread count again; here that
        // count is 0.
        controller.pause().resume();
        idle();
        assertEquals(List.of(0), counts);
        home.removeUnreadListener(listener);
        controller.pause().resume();
        idle();
        // After removal, a further pause and resume adds nothing.
        assertEquals(1, counts.size());
    }
}

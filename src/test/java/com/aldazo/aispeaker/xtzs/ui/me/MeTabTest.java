/*
 * Robolectric tests run under SpeakerAppInit, open HomeActivity with a signed-in user and two
 * bound speakers, and switch to the Me tab. setUp binds SN001 through the AccountTestHost and
 * SN002 directly in OrionCloud, signs in, resets MeViewV2.initialSpeakerSelected, builds the home
 * screen and keeps the MeFragment's root view in me. card() finds a speaker's DeviceCardFragment
 * among the MeFragment's child fragments. Tests click views, run the looper with idle or idleFor,
 * and then read the next started intent, the card's labels or the stored control speaker.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerAppInit;
import com.aldazo.aispeaker.xtzs.ui.ServiceAgreementFragment;
import com.aldazo.aispeaker.xtzs.ui.SpeakerHour.SeakerHourFragment;
import com.aldazo.aispeaker.xtzs.ui.account.AboutFragment;
import com.aldazo.aispeaker.xtzs.ui.account.PersonalServiceFragment;
import com.aldazo.aispeaker.xtzs.ui.account.XmChildrenFragment;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.FeedbackFragment;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestListFragment;
import com.aldazo.aispeaker.xtzs.ui.account.usehelp.HelpFragment;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity;
import com.aldazo.aispeaker.xtzs.ui.me.mvp.MeViewV2;
import com.aldazo.aispeaker.xtzs.ui.modechild.ModeChildFragment;
import com.aldazo.aispeaker.xtzs.ui.setting.SettingFragment;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.aldazo.sdk.lib.wakeupword.ui.WakeWordFragment;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Me tab of the home screen: the user, the speaker cards and the entries to the account's
 * pages, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SpeakerAppInit.class)
public class MeTabTest {
    private final AccountTestHost host = new AccountTestHost();
    /**
     * The controller is kept so a test can take the home screen through pause, stop and destroy
     * itself.
     */
    private ActivityController<HomeActivity> homePage;
    private HomeActivity home;
    /**
     * Root view of the Me fragment, fetched once the tab has been clicked.
     */
    private View me;

    @Before
    public void setUp() {
        host.setUp();
        // Both speakers are bound before signing in, so the tab finds them when it first loads.
        host.bindSpeaker("SN001", "客厅");
        // A speaker with a battery.
        OrionCloud.get().bindSpeaker(OrionCloud.get().newDeviceCode(), "SN002", OrionSpeakerMode.MODE_YAMI, "卧室");
        host.signIn();
        // This static flag is reset so every test starts from the same value, not from whatever an
        // earlier test left in it.
        MeViewV2.initialSpeakerSelected = false;
        homePage = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getStartIntent(host.app)).setup();
        idle();
        home = homePage.get();
        // The Me fragment is looked up only after its tab is shown; findFirst().get() fails the
        // setup if no MeFragment is attached.
        SetupTestHost.click(home, R.id.tv_me);
        me = ((MeFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get()).getView();
    }

    private DeviceCardFragment card(String sn) {
        // Cards are child fragments of the MeFragment, and each is matched by the serial number in
        // speakerInfo. get() throws if the pager has not yet created the card for that serial.
        MeFragment meFragment = (MeFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        return (DeviceCardFragment) meFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceCardFragment && ((DeviceCardFragment) f).speakerInfo.sn.equals(sn))
                .findFirst().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheUserAndTheSpeakersAndOpensTheAccountsPages() {
        assertEquals("小雅听友", text(me, R.id.tv_name));
        ViewPager cards = me.findViewById(R.id.vp_speaker_list);
        // There are three pages for the two bound speakers. Page 1 is current and shows SN001; a
        // later test moves to page 2 for SN002.
        assertEquals(3, cards.getAdapter().getCount());
        assertEquals(1, cards.getCurrentItem());
        assertEquals("客厅", text(card("SN001").getView(), R.id.tv_name));

        // Each row pairs the view to click with the class its page is expected to open.
        Object[][] entries = {
                {R.id.view_box_setting, SettingFragment.class}, {R.id.view_add_device, WifiConnectActivity.class},
                {R.id.view_accounts_favorites, OrionFavoritesFragment.class}, {R.id.view_accounts_help, HelpFragment.class},
                {R.id.view_service_agreement, ServiceAgreementFragment.class}, {R.id.view_feedback, FeedbackFragment.class},
                {R.id.view_contact_us, AboutFragment.class}, {R.id.tv_me_subscribe, SubscribeFragment.class},
                {R.id.tv_personal_service, PersonalServiceFragment.class}, {R.id.tv_xm_children, XmChildrenFragment.class},
                {R.id.tv_right, SuggestListFragment.class}};
        for (Object[] entry : entries) {
            SetupTestHost.click(home, (int) entry[0]);
            // getNextStartedActivity removes the intent it returns, so each loop pass reads the
            // start caused by its own click.
            Intent next = shadowOf(home).getNextStartedActivity();
            // Pages hosted in a container activity name their fragment in the "class" extra. A
            // page with its own activity, such as WifiConnectActivity, is matched by component
            // class name instead.
            String page = next.hasExtra("class") ? next.getStringExtra("class") : next.getComponent().getClassName();
            assertEquals(((Class<?>) entry[1]).getName(), page);
        }
    }

    @Test
    public void aUserWithoutVipIsOfferedThePurchasePage() {
        ImageView level = me.findViewById(R.id.iv_level);
        // getCreatedFromResId shows which drawable resource the level icon was built from;
        // member_receive is the icon for a user without VIP.
        assertEquals(R.drawable.member_receive, shadowOf(level.getDrawable()).getCreatedFromResId());

        SetupTestHost.click(home, R.id.iv_level);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebViewFragment.class.getName(), next.getStringExtra("class"));
        // The purchase page is a web page fragment, loaded from the VIP URL passed in the url
        // extra.
        assertEquals(PayPageConstants.vipH5Url, next.getStringExtra("url"));
    }

    @Test
    public void theSettingsGridOpensTheSpeakersFeatures() {
        RecyclerView grid = me.findViewById(R.id.rv_user_setting);
        assertEquals(8, grid.getAdapter().getItemCount());

        // getChildAt indexes laid-out children, which match adapter positions 1 and 2 only while
        // the grid is not scrolled.
        grid.getChildAt(1).performClick();
        idle();
        Intent alarms = shadowOf(home).getNextStartedActivity();
        grid.getChildAt(2).performClick();
        idle();
        // Each intent is read right after its own click, so the two cannot be mixed up.
        Intent hourlyChime = shadowOf(home).getNextStartedActivity();

        assertEquals(OrionAccountAlarmFragment.class.getName(), alarms.getStringExtra("class"));
        assertEquals(SeakerHourFragment.class.getName(), hourlyChime.getStringExtra("class"));
    }

    @Test
    public void theWakeWordEntryOpensTheSpeakersWakeWords() {
        RecyclerView grid = me.findViewById(R.id.rv_user_setting);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The entry is found by its title text, compared with the string resource, and not by
            // position; every child with that title is clicked.
            if (home.getString(R.string.me_wake_word).equals(text(grid.getChildAt(i), R.id.tv_setting_item_title))) {
                grid.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals(WakeWordFragment.class.getName(), shadowOf(home).getNextStartedActivity().getStringExtra("class"));
    }

    @Test
    public void aCardPollsItsSpeakerAndItsBatteryAndMakesItTheCurrentOne() {
        // Moving the looper on by 3000 ms lets the card's polling run before its status is read.
        idleFor(3000);
        View current = card("SN001").getView();
        assertEquals("设备在线", text(current, R.id.tv_online_status));
        assertEquals(View.GONE, current.findViewById(R.id.ll_offline).getVisibility());

        ((ViewPager) me.findViewById(R.id.vp_speaker_list)).setCurrentItem(2);
        // Page 2 holds SN002's card, and idle() lets the pager create it before card() looks for
        // it.
        idle();
        View other = card("SN002").getView();
        assertEquals(home.getString(R.string.change_speaker), text(other, R.id.tv_change));
        other.findViewById(R.id.tv_change).performClick();
        // Switching updates both the account store and the SDK's Constant, and relabels the card
        // as the current speaker.
        idle();

        assertEquals("SN002", AccountStore.getControlSpeakerSn());
        assertEquals("SN002", Constant.getSpeakerSn());
        assertEquals(home.getString(R.string.current_speaker), text(other, R.id.tv_change));
        // The battery level appears only after another poll for the speaker that is now current.
        // The setUp comment says SN002 has a battery.
        idleFor(3000);
        assertEquals("80%", text(other, R.id.tv_battery));
    }

    @Test
    public void aClosedCardDoesNotPollWhenTheAppComesBack() {
        // The card is captured before the screen is torn down, because card() needs a live
        // MeFragment.
        DeviceCardFragment closed = card("SN001");
        homePage.pause().stop().destroy();
        // Bringing up another activity after destroy plays the app coming back to the front. The
        // closed card's handler must then hold no queued refresh.
        Robolectric.setupActivity(Activity.class);
        assertFalse(closed.handler.hasCallbacks(closed.refreshRunnable));
    }

    @Test
    public void aCardOpensItsSpeakersSettingsUpgradeAndChildMode() {
        View current = card("SN001").getView();
        Object[][] entries = {{R.id.view_me_setting, SettingFragment.class},
                {R.id.view_check_upgrade, SpeakerUpgradeFragment.class}, {R.id.view_accounts_mode, ModeChildFragment.class}};
        for (Object[] entry : entries) {
            current.findViewById((int) entry[0]).performClick();
            idle();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(home).getNextStartedActivity().getStringExtra("class"));
        }
    }

    @Test
    public void anOfflineSpeakerOffersToReconnect() {
        // The speaker is switched off.
        OrionClient.getInstance().inverseControl("13", "", null, "key", new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // After 3000 ms the card has polled again, seen the speaker offline and shown its offline
        // block.
        idleFor(3000);
        View current = card("SN001").getView();
        assertEquals(View.VISIBLE, current.findViewById(R.id.ll_offline).getVisibility());

        current.findViewById(R.id.tv_reconnect).performClick();
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddDevicesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggingOutAsksFirstThenReturnsToTheLoginScreen() {
        me.findViewById(R.id.view_logout).performClick();
        idle();
        // tv_dialog_left on the confirmation dialog confirms the log-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        // A 300 ms step lets the delayed relaunch of the home screen happen.
        idleFor(300);

        assertFalse(AccountStore.isLoggedIn());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("logout", false));
    }
}

/*
 * Home screen activity that hosts three pages (content, skill and me) in a ViewPager and keeps a
 * bottom tab row in step with the current page. Launch and new intents drive it: a "logout" extra
 * sends the user to the login screen, other extras and "url" values pick a page, and push payloads
 * are forwarded to NotificationUtil. While alive it is registered on the EventBus and reacts to
 * push, upgrade, alarm, search, cover and token-invalid events, mostly by switching pages,
 * toggling the mini player or refreshing the alarm red dot. Fragment lookups always go through
 * HomePagerAdapter's cached instances, so page switches and fragment calls share the same objects.
 */
package com.aldazo.aispeaker.xtzs.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xmlogin.util.DeviceInfoUtil;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xtzs.m.account.SpeakerInfoMgr;
import com.aldazo.aispeaker.xtzs.push.AlarmRefreshEvent;
import com.aldazo.aispeaker.xtzs.push.AlarmUpdateEvent;
import com.aldazo.aispeaker.xtzs.push.HomeCoverEvent;
import com.aldazo.aispeaker.xtzs.push.PushEvent;
import com.aldazo.aispeaker.xtzs.push.PushMessageEvent;
import com.aldazo.aispeaker.xtzs.push.SearchEvent;
import com.aldazo.aispeaker.xtzs.push.SpeakerUpgradeEvent;
import com.aldazo.aispeaker.xtzs.push.UpgradeStartEvent;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.push.utils.NotificationUtil;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.XYLoginFragment;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestApi;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.me.MeFragment;
import com.aldazo.aispeaker.xtzs.ui.me.mvp.MeViewV2;
import com.aldazo.aispeaker.xtzs.ui.menu.ContentFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.NewSkillFragment;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.manager.UpgradeStatusHolder;
import com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;
import com.aldazo.aispeaker.xtzs.utils.AppInitHelper;
import com.aldazo.aispeaker.xtzs.utils.DeviceUtil2;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.aldazo.aispeaker.xtzs.utils.bean.PushNotificationBean;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.event.MaskLayerGoneEvent;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.record.SkillModuleReport;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.utils.EventTag;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.ximalaya.ting.android.xdeviceframework.util.AppVersionUtil;
import com.ximalaya.ting.android.xmtrace.TraceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick handler serves all three tab views, so the view id decides which page is selected.
 */
public class HomeActivity extends XYBaseActivity implements View.OnClickListener {

    static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Guards showUpgradeHintOnce so its guide logic runs at most once per activity instance.
     */
    private boolean upgradeHintShown;
    boolean isReady;

    ViewPager viewPager;
    TextView titleView;
    private TextView contentTabView;
    private TextView skillTabView;
    private TextView meTabView;
    private ImageView alarmPointView;
    /**
     * onDestroy only calls unbindService while this is true, then clears it so the connection is
     * not unbound twice.
     */
    boolean isServiceBound;

    /**
     * Read by onRestart to report a skill page view again when the activity returns to the
     * foreground.
     */
    int currentTabIndex;
    private boolean pendingSkillSelect;
    /**
     * Receives every unread count that refreshSuggestUnread gets, in the order the listeners were
     * added.
     */
    private List<UnreadCountListener> unreadListeners = new ArrayList<>();

    public interface UnreadCountListener {
        void onUnreadCountChanged(int count);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registration comes before the logout check, so the early-finish path is registered too,
        // and onDestroy unregisters in both cases.
        EventBus.getDefault().register(this);

        // A logout launch shows no home UI. It opens the login fragment host, using the longer
        // createIntent form when "change_environment" is also set, then finishes. The return skips
        // setContentView, so none of the views below exist on this path.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("logout")) {
            if (getIntent().getExtras().getBoolean("change_environment")) {
                startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.createIntent(mActivity, XYLoginFragment.class, null, true, false, true, true));
            } else {
                startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(mActivity, XYLoginFragment.class, null, true));
            }
            finish();
            return;
        }
        StatusBarUtil.setTransparentStatusBar(getWindow());
        setContentView(R.layout.activity_home);
        init();

        OrionMiniPlayerUtil.setShowEnabled(true);

        TraceManager.getInstance().startTrace();

        syncXimalayaCookies();

        // Resetting the flag to false lets the first TokenInvalidLogout event after this launch
        // trigger the login relaunch. That handler sets it back to true so repeated events are
        // ignored.
        AppConfig.getInstance().tokenInvalidHandled().put(false);

        AppInitHelper.init();
        // Push payloads that arrive in the launch intent's extras are handled here; onNewIntent
        // repeats this for later intents.
        if (getIntent() != null) {
            NotificationUtil.handlePushMessage(this, getIntent().getStringExtra("MI_PUSH_MESSAGE"), getIntent().getStringExtra("MI_PUSH_MESSAGE_IM_EXT"));
        }
        NotificationUtil.checkPendingNotification(this);
        fetchClientSecret();

        // A Handler made on the main thread posts to the main looper, so StartupDelayRunnable runs
        // about 60 ms after onCreate returns, once the first layout pass has been queued.
        new Handler().postDelayed(new StartupDelayRunnable(this), 60);
        handleTrtcVideoInit2();

    }

    @Override
    protected int getMiniPlayerBottomMargin() {
        // Returns the 55 dp margin, not miniPlayerBottomMarginWithTab.
        return miniPlayerBottomMargin;
    }

    private void init() {
        // Views are bound first, before the speaker, account and personality setup that follows.
        initView();

        SpeakerInfoMgr.getInstance().init();
        AccountStore.fetchPhoneNumberIfNeeded();

        checkPersonality();
    }

    private void initExtras() {

    }

    /**
     * The order matters: bindTabViews assigns the tab TextViews before setupViewPager calls
     * updateTabIcons, which dereferences them.
     */
    private void initView() {
        setupSplash();
        setupTitleBar();
        bindTabViews();
        initExtras();
    }

    private void updateAlarmPoint() {
        // The red dot is visible only when both checks pass: the speaker is on the new system and
        // the smoke-alarm flag is set for the current user id. Any other combination hides it.
        if (OrionSpeakerMode.isNewSystem() && Constant.getShowRedSmokeAlarm(Constant.getXmUserId())) {
            alarmPointView.setVisibility(View.VISIBLE);
        } else {
            alarmPointView.setVisibility(View.GONE);
        }
    }

    /**
     * Only version name "2.1.7" reads versionGuidePending; every other version reads guidePending.
     * When the flag is true it is cleared and the speaker history is shown, and the non-2.1.7
     * branch also hides the mini player. When the flag is false, applyMiniPlayerState(false)
     * defers to the static pendingMiniPlayerCheck.
     */
    final void showUpgradeHintOnce() {
        if (upgradeHintShown) {
            return;
        }
        upgradeHintShown = true;
        String version = AppVersionUtil.getVersionName(this);
        if ("2.1.7".equals(version)) {
            Object bleFirmHint = AppConfig.getInstance().versionGuidePending().get();
            if ((boolean) bleFirmHint) {
                AppConfig.getInstance().versionGuidePending().put(false);
                showSpeakerHistory(null, true);
            } else {
                applyMiniPlayerState(false);
            }
        } else {
            Object upgradeHint = AppConfig.getInstance().guidePending().get();
            if ((boolean) upgradeHint) {
                AppConfig.getInstance().guidePending().put(false);
                showSpeakerHistory(null, true);
                applyMiniPlayerState(true);
            } else {
                applyMiniPlayerState(false);
            }
        }
    }

    final void onUpgradeSuccess() {
        showUpgradeSuccessDialog();
    }

    private void fetchClientSecret() {
        // The callback is built with this activity as its argument, so the response is delivered
        // back to this instance.
        OrionClient.getInstance().getAppClientSecret(new ClientSecretCallback(this));
    }

    private void loadCoverHistory() {
        // Triggered both by HomeCoverEvent and by taps on the skill tab.
        OrionClient.getInstance().homeCoverHistory(new HomeCoverCallback(this));
    }


    /**
     * Runs only for a logged-in user and builds cookie settings for the "ximalaya.com" domain at
     * path "/". Every key shares the PayPageConstants.defaultPageIndex prefix: with prefix P the
     * keys are "P&_device", "P&remember_me" and "P&_token". The device value is "android&<device
     * token>&<version name>". The model is stored as JSON in mainSiteCookie, and no token value is
     * set here.
     */
    private void syncXimalayaCookies() {
        boolean isLogin = UserInfoManager.isLoggedIn();
        if (!isLogin) {
            return;
        }
        String did = DeviceInfoUtil.getDeviceToken(SpeakerApp.getAppContext());
        String appVersion = AppVersionUtil.getVersionName(SpeakerApp.getAppContext());
        CookiesModel needUpdateModel = new CookiesModel();

        needUpdateModel.setDevice_key(PayPageConstants.defaultPageIndex + "&_device");
        needUpdateModel.setDevice_value("android&" + did + "&" + appVersion);

        needUpdateModel.setPath("/");
        needUpdateModel.setDomain("ximalaya.com");

        String remeberKey = PayPageConstants.defaultPageIndex + "&remember_me";
        needUpdateModel.setRemeber_me_key(remeberKey);
        needUpdateModel.setRemeber_me_value("y");

        String tokenKey = PayPageConstants.defaultPageIndex + "&_token";
        needUpdateModel.setToken_key(tokenKey);
        Gson gson = new Gson();
        String contentString = gson.toJson(needUpdateModel);

        AppConfig.getInstance().mainSiteCookie().put(contentString);
    }

    /**
     * Logs in to TrtcManager only when the account's speaker list includes a screen speaker. It
     * runs in onCreate and again on every new intent.
     */
    private void handleTrtcVideoInit2() {
         if (AccountStore.hasScreenSpeaker()) {
            LogUtil.d(TAG, "handleTrtcVideoInit() -> 音箱列表包含带屏, 登录IM");

            TrtcManager.getInstance().login();
        } else {
            LogUtil.d(TAG, "handleTrtcVideoInit() -> 音箱列表不包含带屏");
        }
    }

    private void bindTabViews() {
        contentTabView = findView(R.id.tv_content);
        skillTabView = findView(R.id.tv_skill);
        meTabView = findView(R.id.tv_me);
        alarmPointView = findView(R.id.tv_unread_alarm_point);

        contentTabView.setOnClickListener(this);
        skillTabView.setOnClickListener(this);
        meTabView.setOnClickListener(this);

        setupViewPager();
    }

    /**
     * When launched from the splash screen, the splash background stays up for 500 ms before
     * SplashDismissRunnable swaps it for the content. Otherwise the swap happens at once.
     */
    private void setupSplash() {
        View splashBg = findViewById(R.id.splash_bg);
        View content = findViewById(R.id.ll_content);
        if (getIntent() != null && getIntent().getBooleanExtra("param_from_splash", false)) {
            new Handler().postDelayed(new SplashDismissRunnable(this, splashBg, content), 500);
        } else {
            splashBg.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }

    private void setupTitleBar() {
        // The left title-bar icon is hidden, leaving only the title text.
        findView(R.id.iv_left).setVisibility(View.GONE);
        titleView = findView(R.id.tv_title);
        titleView.setText(R.string.home_app);
    }

    private void setupViewPager() {
        viewPager = findView(R.id.vp);
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // With three pages, an offscreen limit of 2 keeps every page alive once it has been
        // created, whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        // Matches the pager's starting page 0, so the content tab is drawn as selected before any
        // page-change callback.
        updateTabIcons(0);
    }

    private void checkPersonality() {
        // The return value is not kept; only the call itself happens here.
        OrionPersonalityUtil.getCurrentPersonality();
        String nickName = AccountStore.getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            return;
        }
    }

    /**
     * Only the "xyos.push.calling" type is handled: it opens the video call screen in callee mode
     * with the notice data. An empty type, null notice data or any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoCallPushData(PushMessageEvent event) {
        String type = event.type;

        PushNotificationBean.DataBean.NoticeDataBean noticeDataBean = event.noticeData;

        if (!TextUtils.isEmpty(type) && noticeDataBean != null) {
            switch (type) {
                case "xyos.push.calling":
                    TRTCVideoCallActivity.start(this, "show_type_called", noticeDataBean);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeStartEvent event) {
        startSpeakerUpgrade();
    }

    private void startSpeakerUpgrade() {
        // The last argument comes from OrionResConfig.isXiaobao(), so that build flavour changes
        // how the upgrade page is hosted.
        startActivity(ContainsFragmentActivity.getStartIntent(this, SpeakerUpgradeFragment.class, getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent searchEvent) {
        // The jump to page 0 has no animation and happens before the null check, so even a null
        // event brings the content page forward.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, false);
        }

        if (searchEvent == null) {
            return;
        }

        if (viewPager != null) {
            searchContent(searchEvent.keyword);
        } else {
            // The pager is not ready yet, retry the search shortly
            new Handler().postDelayed(new SearchContentRunnable(this, searchEvent), 100);
        }
    }

    private void searchContent(String keyword) {
        // getItem returns the adapter's cached fragment and creates one only if none is cached
        // yet, so the search goes to the page the pager shows.
        ContentFragment contentFragment = (ContentFragment) ((HomePagerAdapter) viewPager.getAdapter()).getItem(0);
        if (contentFragment != null) {
            contentFragment.search(keyword);
        }
    }

    /**
     * Because this is sticky, an upgrade event posted before registration is still delivered when
     * onCreate registers. The refresh is posted rather than run, so it happens after this event
     * dispatch finishes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerUpgradeEvent event) {
        UpgradeStatusHolder.updateStatus(event.upgradeInfo, false);
        new Handler().post(refreshRunnable);
    }

    /**
     * Created during field initialization, before onCreate, and holds this activity.
     */
    Runnable refreshRunnable = new UpgradeSuccessRunnable(this);

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageStickyEvent(EventTag.EventArousal event) {
        JumpLogger.log(event.urlArousal);
    }

    /**
     * Indexes 0, 1 and 2 map to the content, skill and me tabs; any other index draws all three as
     * unselected. The color in normalTextColor (theme color) goes to the selected tab and
     * selectTextColor (grey) to the rest. For example, selectIndex 1 gives the skill tab
     * ic_function_c with the theme color, and the other two tabs get their "_n" icons in grey.
     */
    void updateTabIcons(int selectIndex) {
        int normalTextColor = ContextCompat.getColor(this, R.color.main_theme_color);
        int selectTextColor = ContextCompat.getColor(this, R.color.color_999999);

        contentTabView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                selectIndex == 0 ? selectedIcons[0] : normalIcons[0],
                0,
                0);
        contentTabView.setTextColor(selectIndex == 0 ? normalTextColor : selectTextColor);

        skillTabView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                selectIndex == 1 ? selectedIcons[1] : normalIcons[1],
                0,
                0);
        skillTabView.setTextColor(selectIndex == 1 ? normalTextColor : selectTextColor);

        meTabView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                selectIndex == 2 ? selectedIcons[2] : normalIcons[2],
                0,
                0);
        meTabView.setTextColor(selectIndex == 2 ? normalTextColor : selectTextColor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmUpdateEvent event) {
        updateAlarmPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmRefreshEvent event) {
        updateAlarmPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAlarmRedFlagStatusEvent() {
        updateAlarmPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MaskLayerGoneEvent event) {
        setMiniPlayerShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiConnectedEvent event) {
        setMiniPlayerHide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.sdk.orion.utils.EventTag.TokenInvalidLogout event) {
        // The stored flag allows only one relaunch per launch of this activity; later
        // token-invalid events are ignored until onCreate resets it.
        Object isTokenExpired = AppConfig.getInstance().tokenInvalidHandled().get();
        if (!(boolean) isTokenExpired) {
            AppConfig.getInstance().tokenInvalidHandled().put(true);
            relaunchLoginAfterDelay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeCoverEvent event) {
        loadCoverHistory();
    }

    /**
     * true hides the mini player. false acts only while the static pendingMiniPlayerCheck is set,
     * in which case it shows the speaker history and then hides the player. In all other cases
     * nothing changes.
     */
    public void applyMiniPlayerState(boolean isMiniPlayerShown) {
        if (isMiniPlayerShown) {
            setMiniPlayerHide();
        } else if (pendingMiniPlayerCheck) {
            showSpeakerHistory(null, true);
            setMiniPlayerHide();
        }
    }

    private void relaunchLoginAfterDelay() {
        // The login relaunch waits 200 ms in TokenInvalidRunnable. The static speaker-selection
        // flag is reset right away, so the Me page starts its initial selection again.
        new Handler().postDelayed(new TokenInvalidRunnable(this), 200);
        MeViewV2.initialSpeakerSelected = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, together with the unread count refresh and the
        // alarm dot check, before the 200 ms delayed work.
        AccountStore.uploadSelectedSpeaker();

        refreshSuggestUnread();
        updateAlarmPoint();

        new Handler().postDelayed(new ResumeDelayRunnable(this), 200);
        DeviceUtil2.check();
    }

    /**
     * Reports only for tab 1: sub-tab 0 sends the order report and any other sub-tab sends the
     * house report. Nothing is reported if the skill fragment lookup returns null.
     */
    final void reportSkillPageView(int tabIndex) {
        if (1 == tabIndex) {
            HomePagerAdapter adapter = (HomePagerAdapter) viewPager.getAdapter();
            NewSkillFragment skillFragment = (NewSkillFragment) adapter.getItem(1);
            if (skillFragment != null) {
                if (skillFragment.getSkillTab() == 0) {
                    SkillModuleReport.pageViewOrderReport();
                } else {
                    SkillModuleReport.pageViewHouseReport();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reportSkillPageView(currentTabIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent() in the logout branch reads the new extras.
        setIntent(intent);
        handleTrtcVideoInit2();
        // The four extras are checked in order, and only the first match acts: logout,
        // connect_wifi, from_connect_wifi, show_skill_tab. The logout branch finishes without
        // returning, so url and push handling still run afterwards.
        if (intent != null && intent.getBooleanExtra("logout", false)) {
            if (getIntent().getExtras().getBoolean("change_environment")) {
                startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.createIntent(mActivity, XYLoginFragment.class, null, true, false, true, true));
            } else {
                startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(mActivity, XYLoginFragment.class, null, true));
            }
            finish();
        } else if (intent != null && intent.getBooleanExtra("connect_wifi", false)) {
            // Speakers in the mobile or unicom modes are set up in another app, so the toast shows
            // and the early return skips url and push handling for this intent.
            if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                ToastUtil.showToast("当前音箱，请在和家亲 app 上进行配置");
                return;
            }

            if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
                ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行配置");
                return;
            }

            // Every other speaker mode opens the add-device flow marked as coming from home, and
            // this activity finishes.
            AddDevicesActivity.start(mActivity, "from_page_home", false);
            finish();
        } else if (intent != null && intent.getBooleanExtra("from_connect_wifi", false)) {
            MeViewV2.initialSpeakerSelected = false;
        } else if (intent != null && intent.getBooleanExtra("show_skill_tab", false)) {
            // The jump to the skill page has no animation, and the skill fragment is then set to
            // sub-tab 0.
            viewPager.setCurrentItem(1, false);
            HomePagerAdapter adapter = (HomePagerAdapter) viewPager.getAdapter();
            NewSkillFragment skillFragment = (NewSkillFragment) adapter.getItem(1);
            if (skillFragment != null) {
                skillFragment.switchSkillTab(0);
            }
        }

        handleIntentUrl(intent);
        if (intent != null) {
            NotificationUtil.handlePushMessage(this, intent.getStringExtra("MI_PUSH_MESSAGE"), intent.getStringExtra("MI_PUSH_MESSAGE_IM_EXT"));
        }
    }


    /**
     * Unlike selectTab, this animates to the skill page, forces sub-tab 1 and then reports from
     * the sub-tab the fragment now holds. If getSkillTab then returns 1, the house report is sent.
     */
    public void showSkillTabAndReport() {
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }

        HomePagerAdapter adapter = (HomePagerAdapter) viewPager.getAdapter();
        NewSkillFragment skillFragment = (NewSkillFragment) adapter.getItem(1);
        skillFragment.switchSkillTab(1);
        if (skillFragment != null) {
            if (skillFragment.getSkillTab() == 0) {
                SkillModuleReport.pageViewOrderReport();
            } else {
                SkillModuleReport.pageViewHouseReport();
            }
        }
    }


    private void handleIntentUrl(Intent intent) {
        if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://content")) {
            selectTab(0);
        } else if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://chat")) {
            JumpLogger.log("ovs://chat");
        } else if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://skill")) {
            pendingSkillSelect = true;
            selectTab(1);
        } else if (intent != null && intent.getStringExtra("url") != null && intent.getStringExtra("url").equals("ovs://mine")) {
            selectTab(2);
        }

        if (intent != null && intent.getStringExtra("url") != null && (intent.getStringExtra("url").equals("ovs://skill/smarthome") || intent.getStringExtra("url").equals("ovs://smartdevice"))) {
            showSkillTabAndReport();
        }
    }

    /**
     * Both arrays are indexed by tab position and must stay aligned with the adapter's three
     * pages.
     */
    private int[] normalIcons = {R.drawable.ic_content_n, R.drawable.ic_function_n, R.drawable.ic_me_n};
    private int[] selectedIcons = {R.drawable.ic_content_c, R.drawable.ic_function_c, R.drawable.ic_me_c};

    public void selectTab(int tabIndex) {
        // The jump has no animation and is skipped when the page is already current, so tapping
        // the active tab does not reset the pager.
        if (viewPager.getCurrentItem() != tabIndex) {
            viewPager.setCurrentItem(tabIndex, false);
        }

        if (tabIndex == 1 && pendingSkillSelect) {
            HomePagerAdapter adapter = (HomePagerAdapter) viewPager.getAdapter();
            NewSkillFragment skillFragment = (NewSkillFragment) adapter.getItem(1);
            if (skillFragment != null && skillFragment.getSkillTab() == 1) {
                pendingSkillSelect = false;
                skillFragment.switchSkillTab(0);
            }
        }
    }

    final void showSpeakerHistory(XYSpeakerHistory.ListBean bean, boolean z) {
        SpeakerApp.getSpeakerApp().getCurrentActivity();
    }

    public void refreshSuggestUnread() {
        // Each count emitted is passed to every registered listener. A failure is only logged, so
        // listeners keep their previous value.
        SuggestApi.fetchUnreadCount()
                .subscribe(integer -> {
                    for (UnreadCountListener listener : unreadListeners) {
                        listener.onUnreadCountChanged(integer);
                    }
                }, throwable -> LogUtil.d(TAG, "checkSuggestUnreadNum failed -> " + throwable.getMessage()));
    }

    public void addUnreadListener(UnreadCountListener listener) {
        // Adding the same listener twice has no effect, and removing a listener that is absent
        // does nothing.
        if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
    }

    public void removeUnreadListener(UnreadCountListener listener) {
        if (unreadListeners.contains(listener)) {
            unreadListeners.remove(listener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.d("log_home_back", "keyCode : " + keyCode);
        // Back on the home screen sends the task to the background instead of finishing it
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.d("log_home_back", "before moveTaskToBack");
            // moveTaskToBack(false) moves the task only when this activity is the root of its
            // task, and the result is only logged. The back key is consumed either way, so this
            // activity is never finished by back.
            boolean result = moveTaskToBack(false);
            LogUtil.d("log_home_back", "after moveTaskToBack & result : " + result);
            return true;
        }

        LogUtil.d("log_home_back", "execute super");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_content) {
            selectTab(0);
        } else if (id == R.id.tv_me) {
            selectTab(2);
        } else if (id == R.id.tv_skill) {
            selectTab(1);
            loadCoverHistory();
        } else {
            selectTab(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBus in every case, matching the registration at the top of
        // onCreate.
        EventBus.getDefault().unregister(this);
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    private void showUpgradeSuccessDialog() {
        // The dialog is attached to whichever activity is current, which may not be this one.
        // Nothing happens when that is null, and any exception from building or showing the dialog
        // is caught and printed.
        Activity activity = SpeakerApp.getSpeakerApp().getCurrentActivity();
        if (activity != null) {
            try {
                Dialog dialog = DialogUtil.createAlertDialog(activity, BaseApp.mContext.getResources().getString(R.string.speaker_upgrade_warm_tips),
                        BaseApp.mContext.getString(R.string.speaker_upgrade_success),
                        "", null,
                        BaseApp.mContext.getString(R.string.speaker_upgrade_success_ok), new UpgradeSuccessClickListener(this));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ServiceConnection serviceConnection = new HomeServiceConnection(this);

    public static Intent getStartIntent(Context context) {
        // Plain explicit intent with no extras, so none of the logout, wifi or url branches apply.
        Intent intent = new Intent(context, HomeActivity.class);
        return intent;
    }

    /**
     * Computed once at class load through the application context, so that context must be
     * available before the class is first used.
     */
    public static final int miniPlayerBottomMargin = DensityUtil.dip2px(SpeakerApp.getAppContext(), 55);

    /**
     * The sum of two separate conversions, 55 dp and 57 dp.
     */
    public static final int miniPlayerBottomMarginWithTab = DensityUtil.dip2px(SpeakerApp.getAppContext(), 55) + DensityUtil.dip2px(SpeakerApp.getAppContext(), 57);

    /**
     * Caches one fragment per position. getItem creates each one lazily, and any position other
     * than 0 and 2 maps to the skill fragment. instantiateItem replaces the cache with the
     * fragment the FragmentManager actually attached, which may be a restored instance, so the
     * activity's getItem calls reach the live fragment.
     */
    private static class HomePagerAdapter extends FragmentPagerAdapter {
        private NewSkillFragment skillFragment;
        private MeFragment meFragment;
        private ContentFragment contentFragment;

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 2) {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                return meFragment;
            } else if (position == 0) {
                if (contentFragment == null) {
                    contentFragment = new ContentFragment();
                }
                return contentFragment;
            } else {
                if (skillFragment == null) {
                    skillFragment = new NewSkillFragment();
                }
                return skillFragment;
            }
        }

        @Override
        public int getCount() {
            // Must match the three tab views and the two icon arrays.
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 2) {
                meFragment = (MeFragment) fragment;
            } else if (position == 0) {
                contentFragment = (ContentFragment) fragment;
            } else {
                skillFragment = (NewSkillFragment) fragment;
            }
            return fragment;
        }
    }

    /**
     * Static, so the value is shared by every HomeActivity instance and lasts for the life of the
     * process. It is read by applyMiniPlayerState.
     */
    static boolean pendingMiniPlayerCheck;
}

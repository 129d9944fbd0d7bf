/*
 * Drives the account ("me") page of the home screen as the view side of an MVP pair.
 * attachFragment must run first: it starts the presenter, takes the fragment's root view and
 * hosting HomeActivity, looks up every widget, builds the four-column settings grid and the
 * speaker pager, and registers for unread counts and EventBus events. The presenter then pushes
 * the user name, VIP state, avatar and speaker list through the overridden setters. Plain view
 * clicks go through ViewClickAspect to the static onClickBody, grid cells go to onItemClick, and
 * CommonItemView rows go to onCommonItemClick; each opens a screen, a dialog or a toast. Every
 * dialog show is bracketed by a join point that PluginAgent receives after the show.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import app.aspect.ViewClickAspect;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.aldazo.aispeaker.xtzs.popup.SpeakerListSyncer;
import com.aldazo.aispeaker.xtzs.push.AlarmUpdateEvent;
import com.aldazo.aispeaker.xtzs.push.SmokeAlarmEvent;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.ui.ServiceAgreementFragment;
import com.aldazo.aispeaker.xtzs.ui.account.AboutFragment;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.PersonalServiceFragment;
import com.aldazo.aispeaker.xtzs.ui.account.XmChildrenFragment;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.FeedbackFragment;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestListFragment;
import com.aldazo.aispeaker.xtzs.ui.account.usehelp.HelpFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.codeScanner.ui.ScannerActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.me.DeviceListAdapter;
import com.aldazo.aispeaker.xtzs.ui.me.MeFragment;
import com.aldazo.aispeaker.xtzs.ui.me.MeSettingItemModel;
import com.aldazo.aispeaker.xtzs.ui.me.MeSettingItems;
import com.aldazo.aispeaker.xtzs.ui.me.MeSettingAdapter;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.aldazo.aispeaker.xtzs.ui.setting.SettingFragment;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.ClickFilter;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.sdk.orion.utils.ToastUtil;
import com.aldazo.aispeaker.xtzs.utils.flutter.PageRouter;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.aldazo.aispeaker.xtzs.widget.TabLinearLayout;
import com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView;
import com.aldazo.sdk.lib.wakeupword.ui.WakeWordFragment;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.lib.personality.fragment.OrionPersonalityListFragment;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.ximalaya.ting.android.xmtrace.TraceManager;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the three click interfaces and the unread-count listener so one instance serves as
 * the listener for every widget it binds in initViews and for HomeActivity's unread badge.
 */
public class MeViewV2 extends BaseMvpView implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, CommonItemView.CommonItemClickListener, HomeActivity.UnreadCountListener {

    private TextView nameText;//用户名
    private ImageView vipFlagImage;
    private ImageView avatarImage;
    private ImageView scanImage;
    private TextView unreadCountText;
    private ImageView levelImage;

    private ViewPager speakerViewPager;

    DeviceListAdapter deviceListAdapter;

    TabLinearLayout tabLayout;

    private View rootView;
    private MeSettingAdapter settingAdapter;

    private TextView placeOneText;
    private TextView xmChildrenText;

    private RecyclerView settingRecyclerView;


    /*标识第一次进页面时是否已经定位到tab*/
    public static boolean initialSpeakerSelected = false;
    int selectedTabIndex = 0;
    public static boolean speakerFlag = false;
    /**
     * 标识是否为vip
     */
    private boolean isVip;
    /**
     * Taken from the root view in attachFragment, so it is null before attachment;
     * showVideoCallUpgradeDialog returns early in that case.
     */
    private Context context;

    HomeActivity homeActivity;

    private MeFragment meFragment;

    /**
     * The same list instance is handed to MeSettingAdapter, so refreshSettingItems edits it in
     * place and only has to notify the adapter; onItemClick indexes it by the clicked position.
     */
    private final List<MeSettingItemModel> settingItems = new ArrayList<>();

    private long[] clickTimes = null;

    /**
     * Opens the wake-word screen when the speaker supports it, otherwise explains in a dialog why
     * it cannot, offering an upgrade when one is possible.
     */
    private void openWakeWordOrUpgrade() {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // Counts as offline only when a status is known and reports no network; with no status yet
        // the flow continues as if online.
        boolean speakerOffline = speakerStatus != null && !speakerStatus.isNetworOk();
        if (speakerOffline) {
            ToastUtil.showToast(homeActivity.getString(R.string.web_text_box_not_online));
            return;
        }
        if (homeActivity == null) {
            return;
        }
        // Supported speakers get the wake-word fragment hosted in a ContainsFragmentActivity, with
        // an extra asking for room for the mini player at the bottom.
        if (SepeakerSupportUtils.isSpeakerSupportWakeWord()) {
            Intent intent = ContainsFragmentActivity.getStartIntent(
                    homeActivity,
                    WakeWordFragment.class,
                    homeActivity.getString(R.string.orion_sdk_wake_word_title),
                    false);
            intent.putExtra("mini_player_bottom_margin", true);
            homeActivity.startActivity(intent);
        } else {
            String title;
            int messageRes;
            String leftText = BaseApp.mContext.getString(R.string.orion_sdk_confirm);
            // With upgrade support the dialog has Cancel on the left and an upgrade button on the
            // right; without it the right text stays empty and only the left Confirm button is
            // labelled.
            String rightText = "";
            if (SepeakerSupportUtils.isSpeakerSupportUpgrade()) {
                title = BaseApp.mContext.getResources().getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                messageRes = R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade;
                leftText = BaseApp.mContext.getString(R.string.orion_sdk_cancel);
                rightText = BaseApp.mContext.getString(R.string.orion_sdk_click_upgrade);
            } else {
                title = BaseApp.mContext.getResources().getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                messageRes = R.string.dialog_text_inverse_control_version_compare_not_support;
            }

            // A failure while building or showing the dialog is printed and swallowed, so the
            // click leaves no dialog rather than crashing the page.
            try {
                final Dialog notSupportDialog = DialogUtil.createAlertDialog(homeActivity, title,
                        BaseApp.mContext.getString(messageRes),
                        rightText, new OnUpgradeClickListener(this), leftText, new OnCancelClickListener(this));
                // The join point is built before show and handed to PluginAgent in a finally
                // block, so the after-show hook runs even if show throws.
                JoinPoint dialogJoinPoint = Factory.makeJP(notSupportDialogJoinPoint, this, notSupportDialog);
                try {
                    notSupportDialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On two specific brand and model combinations, sets the status bar style and pulls the
     * content up by the status-bar height through a negative top padding; every other device is
     * left unchanged.
     */
    private void adjustStatusBarForDevice() {
        try {
            // Build.BRAND is lowercased before comparison and the model is matched by substring,
            // so any model name containing the fragment qualifies.
            if ("oppo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("r9tm")) {
                StatusBarUtil.setStatusBarStyle(homeActivity, true);
                rootView.findViewById(R.id.ll_content).setPadding(0, -getStatusBarHeight(), 0, 0);
            }
            if ("vivo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("x7")) {
                StatusBarUtil.setStatusBarStyle(homeActivity, true);
                rootView.findViewById(R.id.ll_content).setPadding(0, -getStatusBarHeight(), 0, 0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the platform's own status_bar_height dimension by name; a zero resource id means it
     * was not found, and the height is then 0, so the padding above becomes zero.
     */
    private int getStatusBarHeight() {
        int resourceId = rootView.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return resourceId > 0
                ? rootView.getResources().getDimensionPixelSize(resourceId)
                : 0;
    }

    /**
     * Looks up every widget from rootView, so rootView, meFragment and homeActivity must already
     * be set by attachFragment.
     */
    private void initViews() {
        unreadCountText = rootView.findViewById(R.id.tv_unread_count);
        avatarImage = rootView.findViewById(R.id.iv_avatar);
        vipFlagImage = rootView.findViewById(R.id.iv_vip_flag);
        scanImage = rootView.findViewById(R.id.iv_scan);
        nameText = rootView.findViewById(R.id.tv_name);
        levelImage = rootView.findViewById(R.id.iv_level);

        settingAdapter = new MeSettingAdapter(R.layout.layout_homepage_me_item, settingItems);
        // Four columns: with the seven possible setting items the grid shows at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(homeActivity, 4,
                GridLayoutManager.VERTICAL, false);
        settingRecyclerView = rootView.findViewById(R.id.rv_user_setting);
        settingRecyclerView.setLayoutManager(gridLayoutManager);
        settingRecyclerView.setAdapter(settingAdapter);
        // Disabling nested scrolling lets the grid scroll with its enclosing scrolling container
        // instead of on its own.
        settingRecyclerView.setNestedScrollingEnabled(false);
        settingAdapter.setOnItemClickListener(this);

        placeOneText = rootView.findViewById(R.id.tv_place_one);
        xmChildrenText = rootView.findViewById(R.id.tv_xm_children);
        tabLayout = rootView.findViewById(R.id.tl_tab);
        // The pager adapter uses the fragment's child FragmentManager, so its pages live and die
        // with MeFragment.
        deviceListAdapter = new DeviceListAdapter(meFragment.getChildFragmentManager());
        speakerViewPager = rootView.findViewById(R.id.vp_speaker_list);
        speakerViewPager.setAdapter(deviceListAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between a
        // few speakers does not recreate their pages.
        speakerViewPager.setOffscreenPageLimit(3);
        speakerViewPager.addOnPageChangeListener(new PageChangeListener(this));


        // Also fills the settings grid, because updateSpeakerTabVisibility calls
        // refreshSettingItems first.
        updateSpeakerTabVisibility();

        // Shows the default avatar until the presenter supplies a URL through setAvatar.
        ImageLoader.loadCircleImage(R.drawable.pic_default_avatar,
                avatarImage);

        bindClickListener(R.id.rl_user_info);
        bindClickListener(R.id.iv_scan);
        bindClickListener(R.id.tv_right);

        bindClickListener(R.id.view_logout);
        bindClickListener(R.id.iv_level);

        bindClickListener(R.id.view_accounts_favorites);//收藏
        bindClickListener(R.id.view_accounts_help);//使用帮助
        bindClickListener(R.id.view_service_agreement);//服务协议
        bindClickListener(R.id.view_feedback);//意见反馈
        bindClickListener(R.id.view_contact_us);//关于我们
        bindClickListener(R.id.tv_me_subscribe);//我的订阅
        bindClickListener(R.id.tv_personal_service);//个人服务
        bindClickListener(R.id.tv_xm_children);

        // These ids are CommonItemView rows; bindCommonItem casts them, so the layout must declare
        // each of these ids as a CommonItemView.
        bindCommonItem(R.id.view_box_setting);
        bindCommonItem(R.id.view_add_device);
        bindCommonItem(R.id.view_test_guide);
        bindCommonItem(R.id.view_trace_debug);
    }

    /**
     * Rebuilds the grid contents in a fixed order: add device at index 0, then exactly one alarm
     * entry at index 1, then each optional item whose visibility flag is on. With every flag on
     * the list holds seven items; with none it holds two.
     */
    private void refreshSettingItems() {
        settingItems.clear();
        settingItems.add(MeSettingItems.addDevice);
        // New-system speakers get the smoke-with-alarm entry in place of the plain alarm entry, so
        // index 1 is always one of the two.
        if (OrionSpeakerMode.isNewSystem()) {
            settingItems.add(MeSettingItems.smokedWithAlarm);
        } else {
            settingItems.add(MeSettingItems.myAlarm);
        }

        if (MeSettingItems.getInstance().isEveryHourAlarmVisible()) {
            settingItems.add(MeSettingItems.nowTimeAlarm);
        }
        /*人设切换*/
        if (MeSettingItems.getInstance().isCharacterVisible()) {
            settingItems.add(MeSettingItems.characterChange);
        }
        /*自定义唤醒词*/
        if (MeSettingItems.getInstance().isCustomWakeupWordVisible()) {
            settingItems.add(MeSettingItems.customWakeupWord);
        }
        /*智能家居*/
        if (MeSettingItems.getInstance().isSmartHomeVisible()) {
            settingItems.add(MeSettingItems.smartHome);
        }
        /*静默唤醒模式*/
        if (MeSettingItems.getInstance().isAvoidWakeupVisible()) {
            settingItems.add(MeSettingItems.avoidWakeupMode);
        }
        /*视频通话*/
        if (MeSettingItems.getInstance().isVideoCallVisible()) {
            settingItems.add(MeSettingItems.videoCall);
        }
        settingAdapter.notifyDataSetChanged();
    }

    /**
     * Re-binds the alarm cell and asks the presenter to reload both the online and the offline
     * data.
     */
    @Override
    public void onSpeakerRefresh() {
        refreshSecondSettingItem();
        getPresenter().refreshOnlineData();
        getPresenter().refreshOfflineData();
    }

    /**
     * 刷新第二个设置项
     */
    private void refreshSecondSettingItem() {
        if (settingAdapter.getData() == null || settingAdapter.getData().size() < 2) {
            return;
        }
        settingAdapter.notifyItemChanged(1);
    }

    @Override
    public void onSpeakerOffline() {
        getPresenter().refreshOfflineData();
    }

    @Override
    public void onSpeakerOnline() {
        getPresenter().refreshOnlineData();
    }

    /**
     * Creates the Handler on the calling thread, so this must be called from a thread with a
     * Looper, normally the main thread; the task runs after 200 ms.
     */
    public void refreshDelayed() {
        new Handler().postDelayed(new RefreshDelayedTask(this), 200);
    }

    @Override
    public void syncSpeakerList(List<SpeakerInfo> infoList) {
        new SpeakerListSyncer().sync(infoList, homeActivity);
    }

    /**
     * 查找当前音箱在列表中的位置（从1开始），未找到返回0
     */
    private int findSelectedSpeakerIndex(List<SpeakerInfo> speakerIntfoList) {
        if (speakerIntfoList == null) {
            return 0;
        }
        int index = 0;
        for (int i = 0; i < speakerIntfoList.size(); i++) {
            SpeakerInfo speakerInfo = speakerIntfoList.get(i);
            if (speakerInfo.speakerId.equals(Constant.getSpeakerId())) {
                index = i + 1;
                break;
            }
        }
        return index;

    }

    /**
     * Any id passed here must exist in rootView, otherwise findViewById returns null and the call
     * throws.
     */
    private void bindClickListener(int id) {
        rootView.findViewById(id).setOnClickListener(this);
    }

    private void bindCommonItem(int id) {
        CommonItemView commonItemView = rootView.findViewById(id);
        commonItemView.setCommonItemClickListener(this);
    }

    /**
     * The order matters: rootView, meFragment and homeActivity must be set before initViews and
     * adjustStatusBarForDevice use them. The cast requires MeFragment to be hosted by a
     * HomeActivity.
     */
    @Override
    public void attachFragment(MeFragment meFragment, View rootView) {
        getPresenter().start();
        context = rootView.getContext();
        this.rootView = rootView;
        this.meFragment = meFragment;
        homeActivity = (HomeActivity) this.meFragment.getActivity();
        initViews();
        adjustStatusBarForDevice();
        homeActivity.addUnreadListener(this);
        attached = true;
        // EventBus registration comes last, so the @Subscribe handlers below only ever run against
        // fully initialised views.
        EventBus.getDefault().register(this);
    }

    /**
     * 标识是否已经绑定到了首页
     */
    boolean attached;

    @Override
    public void unbindFromHome() {
        super.unbindFromHome();
        // Detaches the unread-count callback so HomeActivity stops updating this view's badge.
        homeActivity.removeUnreadListener(this);
    }

    final Runnable refreshRunnable = new RefreshRunnable(this);

    @Override
    public void setUserName(String userName) {
        nameText.setText(userName);
    }


    /**
     * Swaps both the small badge and the level icon between their VIP and non-VIP drawables, and
     * stores the flag for the level-icon click report.
     */
    @Override
    public void setVipState(boolean isVip) {
        this.isVip = isVip;
        if (isVip) {
            vipFlagImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mini_ic_vip));
            levelImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.member_renewal));
        } else {
            vipFlagImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mini_ic_no_vip));
            levelImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.member_receive));
        }
    }


    @Override
    public void onUnreadCountChanged(int count) {
        // Zero or negative counts hide the badge entirely; any positive count is shown as its
        // decimal text.
        if (count <= 0) {
            unreadCountText.setVisibility(View.GONE);
        } else {
            unreadCountText.setVisibility(View.VISIBLE);
            unreadCountText.setText(String.valueOf(count));
        }
    }

    /**
     * Called on attachment and again whenever a WifiConnectedEvent arrives, so both the grid and
     * the children's-account entry follow the current speaker's capabilities.
     */
    final void updateSpeakerTabVisibility() {
        refreshSettingItems();
        boolean showMultipleTab = MeSettingItems.getInstance().isParentChildHimaVisible();
        // With multiple tabs the children's-account entry takes the place of placeOneText (GONE);
        // otherwise both keep their space hidden (INVISIBLE).
        if (showMultipleTab) {
            xmChildrenText.setVisibility(View.VISIBLE);
            placeOneText.setVisibility(View.GONE);
        } else {
            xmChildrenText.setVisibility(View.INVISIBLE);
            placeOneText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setAvatar(String avatarUrl) {
        ImageLoader.loadCircleImage(
                avatarUrl,
                R.drawable.pic_default_avatar,
                avatarImage);
    }

    /**
     * 点击先交给切面处理，由切面回调 onClickBody
     */
    @Override
    public void onClick(final View view) {
        // Builds the execution join point for this click and passes ViewClickAspect a closure
        // holding this view, the clicked view and that join point.
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAspect.aspectOf().aroundOnClick(new OnClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is passed on unchanged through rethrow, so this
            // method needs no throws clause.
            throw MeViewV2.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * Static because the closure passes the instance explicitly as meView; the click is first
     * reported to PluginAgent and the account data refreshed if needed before any branch runs.
     */
    static final void onClickBody(MeViewV2 meView, View view, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        AccountStore.refreshIfNeeded();
        HomeActivity homeActivity = meView.homeActivity;
        switch (view.getId()) {
            case R.id.iv_scan:
                // A stricter 800 ms window stops a double tap from launching the scanner twice.
                if (ClickFilter.isFastClickWithin(800L)) {
                    return;
                }
                meView.openScanner();
                break;
            case R.id.tv_right:
                Intent intent = com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        SuggestListFragment.class,
                        homeActivity.getString(R.string.suggest_list_title),
                        true);
                SuggestListFragment.setupStartIntent(intent, true);
                homeActivity.startActivity(intent);
                break;
            case R.id.iv_level://vip升级
                if (ClickFilter.isFastClick()) {
                    return;
                }
                //埋点
                ClickReport.report("我页", "", meView.isVip ? "会员续费" : "开通会员");

                // The VIP purchase page URL comes from remote config; an empty or null value falls
                // back to the fixed PayPageConstants URL.
                String vipH5UrlPrefix = (String) AppConfig.getInstance().vipH5Url().get();
                if (TextUtils.isEmpty(vipH5UrlPrefix)) {
                    vipH5UrlPrefix = PayPageConstants.vipH5Url;
                }
                BaseWebViewFragment.startWebViewActivity(
                        homeActivity,
                        "会员购买",
                        vipH5UrlPrefix);

                break;
            case R.id.tv_xm_children:
                homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, XmChildrenFragment.class, homeActivity.getResources().getString(R.string.menu_xm_children)));
                break;
            case R.id.view_accounts_favorites://收藏
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        OrionFavoritesFragment.class,
                        homeActivity.getString(R.string.orion_sdk_text_title_my_favourite),
                        false,
                        true));
                break;
            case R.id.view_accounts_help:
                homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        HelpFragment.class,
                        homeActivity.getString(R.string.menu_help)
                ));
                break;
            case R.id.view_service_agreement:
                homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        ServiceAgreementFragment.class,
                        homeActivity.getString(R.string.service_agreement)
                ));
                break;
            case R.id.view_feedback:

                // A config value of 1 opens a Flutter page through PageRouter with two fixed
                // parameters; any other value opens the native feedback fragment.
                if (((Integer) AppConfig.getInstance().feedbackFlutterFlag().get()) == 1) {
                    Map<String, String> flutterPageParam = new HashMap<>();
                    flutterPageParam.put("test1", "v_test1");
                    flutterPageParam.put("test2", "v_test2");
                    PageRouter.openPage(homeActivity, "sample://flutterPage", flutterPageParam);
                } else {
                    homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                            homeActivity,
                            FeedbackFragment.class,
                            homeActivity.getString(R.string.menu_feedback),
                            true)
                    );
                }
                break;
            case R.id.view_contact_us:
                homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        AboutFragment.class,
                        homeActivity.getString(R.string.menu_contact)
                ));
                break;
            case R.id.tv_me_subscribe:
                homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        SubscribeFragment.class,
                        homeActivity.getResources().getString(R.string.me_subscribe)
                ));
                break;
            case R.id.tv_personal_service:
                homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        PersonalServiceFragment.class,
                        homeActivity.getString(R.string.personal_service)
                ));
                break;
            case R.id.view_logout:

                // The dialog asks whether to log out; the confirm button calls logoutConfirmed and
                // the cancel button only dismisses.
                CommonDialog logoutDialog = DialogHelper.createConfirmDialog(
                        homeActivity,
                        "",
                        "退出账号后将无法使用纠错等功能，确定要退出吗？",
                        "确定退出",
                        (dialog, which) -> meView.logoutConfirmed(dialog, which),
                        "取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                        }
                );
                logoutDialog.setButtonColor(-2, R.color.red);
                // Neither an outside touch nor the back key closes the dialog, so only one of the
                // two buttons can dismiss it.
                logoutDialog.setCanceledOnTouchOutside(false);
                logoutDialog.setCancelable(false);
                JoinPoint dialogJoinPoint = Factory.makeJP(logoutDialogJoinPoint, meView, logoutDialog);
                try {
                    logoutDialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the presenter to log out, schedules the refresh 200 ms later, and clears
     * initialSpeakerSelected so the next speaker list selects a tab again.
     */
    public void logoutConfirmed(DialogInterface dialog, int which) {
        //退出登录
        getPresenter().logout();
        refreshDelayed();
        initialSpeakerSelected = false;
    }

    /**
     * Called with each new speaker list; the null checks cover calls that arrive before initViews
     * has created the pager.
     */
    @Override
    public void onSpeakerListChanged(List<SpeakerInfo> list) {
        if (deviceListAdapter == null || speakerViewPager == null) {
            return;
        }
        deviceListAdapter.setSpeakerInfos(list);
        if (!initialSpeakerSelected) {
            int index = findSelectedSpeakerIndex(list);

            // Pages and tabs are offset by one: the tab count is the list size plus one, and index
            // 0 means the current speaker was not found. For three speakers with the second
            // current, there are four tabs and tab 2 is selected.
            speakerViewPager.setCurrentItem(index, false);
            tabLayout.setSeleted(list == null ? 1 : list.size() + 1, index);
            initialSpeakerSelected = true;
        }
        // An empty or null list always resets the tabs to a single tab at index 0, even after the
        // first selection has been made.
        if (list == null || list.size() == 0) {
            tabLayout.setSeleted(1, 0);
        }
    }

    /**
     * Runs on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiConnectedEvent wifiConnectedEvent) {
        updateSpeakerTabVisibility();
    }

    private void openScanner() {
        ScannerActivity.start(homeActivity, "", true);
    }

    /**
     * Moves the pager to the index carried by the event and recomputes the tab count from
     * AccountStore's speaker list, using the same plus-one layout as onSpeakerListChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmUpdateEvent event) {
        speakerViewPager.setCurrentItem(event.index, false);
        tabLayout.setSeleted(AccountStore.getSpeakerList().size() + 1, event.index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position beyond the current list is ignored, which can happen if the list was rebuilt
        // between layout and click.
        if (settingItems.size() <= position) {
            return;
        }
        MeSettingItemModel settingItem = settingItems.get(position);
        switch (settingItem.getItemType()) {
            case ADD_NEW_DEVICE:
                AddDevicesActivity.start(homeActivity, "", false);
                break;
            case ALARM:
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        OrionAccountAlarmFragment.class,
                        homeActivity.getString(R.string.orion_sdk_text_title_my_alarm),
                        false));
                /*點擊它,將不在顯示標記*/
                AppConfig.getInstance().showAlarmNewFlag().put(false);
                break;
            // Clears the red dot for the current user and posts a SmokeAlarmEvent so other
            // EventBus subscribers can update their own markers.
            case SMOKE_ALARM:
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        OrionAccountAlarmFragment.class,
                        homeActivity.getString(R.string.me_accounts_alarm_smoke),
                        false));
                Constant.setShowRedSmokeAlarm(Constant.getXmUserId(), false);
                EventBus.getDefault().post(new SmokeAlarmEvent());
                break;
            case CHARACTER_CHANGE:
                // Outside the one speaker mode checked here, the character switch only shows a
                // "coming soon" toast and opens nothing.
                if (!OrionSpeakerMode.isModeXy()) {
                    ToastUtil.showToast("功能开发中，敬请期待");
                    return;
                }
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        OrionPersonalityListFragment.class,
                        "人设切换", false));
                PersonalPageViewReport.report(PersonalPageViewReport.switchSource("device"));
                break;
            case CUSTOM_WAKEUP_WORD:
                // Two speaker models get an "in development" toast; all others go to
                // openWakeWordOrUpgrade.
                if (OrionSpeakerMode.isModeXYJBL() || OrionSpeakerMode.isModelXYCC()) {
                    ToastUtil.showToast(homeActivity.getResources().getString(R.string.text_developing));
                } else {
                    openWakeWordOrUpgrade();
                }
                break;
            case SMART_HOME:
                JumpLogger.open("ovs://skill/smarthome");
                break;
            case AVOID_WAKEUP_MODE:
                // These deep links open only when MeFragment allows clicks at that moment.
                if (meFragment.isClickAllowed()) {
                    JumpLogger.open("ovs://minaskfree");
                }
                break;
            case AWAKE_IN_24:
                if (meFragment.isClickAllowed()) {
                    JumpLogger.open("ovs://hourreport?source=我页");
                    ClickReport.report("我页", "", "整点报时");
                }
                break;
            case VIDEO_CALL:
                if (ClickFilter.isFastClick()) {
                    return;
                }
                startVideoCall(homeActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a video-call check only for an online speaker that has a control speaker set; the
     * caller's nickname falls back to a fixed placeholder when no user info is stored.
     */
    private void startVideoCall(Activity activity) {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // Unlike openWakeWordOrUpgrade, a missing status counts as offline here, so the call is
        // refused until a status is known.
        boolean speakerOnline = speakerStatus != null && speakerStatus.isNetworOk();
        if (!speakerOnline) {
            ToastUtil.showToast(homeActivity.getString(R.string.me_speaker_offline_content));
            return;
        }
        SpeakerInfo speakerInfo = AccountStore.getControlSpeaker();
        if (speakerInfo == null) {
            ToastUtil.showToast(R.string.feedback_connect_wifi);
            return;
        }
        String nickName = "未知用户";
        UserInfo userInfo = AccountStore.getUserInfo();
        if (userInfo != null) {
            nickName = userInfo.getNickName();
        }
        // TrtcManager receives the speaker's serial number and name plus two listeners built from
        // this view; the connect listener also receives the activity.
        TrtcManager.getInstance().checkSupportVideoCall(speakerInfo.sn, speakerInfo.name, nickName,
                new VideoCallCheckListener(this), new VideoCallConnectListener(this, activity));
    }

    @Override
    public void onCommonItemClick(CommonItemView commonItemView) {
        // Every row except logout refreshes the account data before handling the click.
        if (commonItemView.getId() != R.id.view_logout) {
            AccountStore.refreshIfNeeded();
        }
        switch (commonItemView.getId()) {
            case R.id.view_box_setting:
                homeActivity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        homeActivity, SettingFragment.class, homeActivity.getString(R.string.me_accounts_setting)));
                break;
            case R.id.view_add_device:
                Intent settingIntent = new Intent(homeActivity, WifiConnectActivity.class);
                homeActivity.startActivity(settingIntent);
                break;
            case R.id.view_trace_debug:
                TraceManager.getInstance().showTraceMenu(homeActivity);
                // falls through: also opens favorites
            case R.id.view_accounts_favorites://收藏
                homeActivity.startActivity(XYContainsFragmentActivity.getStartIntent(
                        homeActivity,
                        OrionFavoritesFragment.class,
                        homeActivity.getString(R.string.orion_sdk_text_title_my_favourite),
                        false,
                        true));
                break;
            case R.id.view_test_guide:
                homeActivity.startActivity(GuideVipActivity.createIntent(homeActivity));
                break;
            case R.id.view_accounts_mode:
                if (meFragment.isClickAllowed()) {
                    JumpLogger.open("ovs://childmode?source=我页");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Package-private; returns early before attachment, when context is still null. The go-upgrade
     * button dismisses the dialog first and then starts the upgrade flow.
     */
    final void showVideoCallUpgradeDialog() {
        if (context == null) {
            return;
        }
        Dialog dialog = DialogUtil.createAlertDialog(context, R.layout.common_dialog_layout_confirm_right,
                context.getString(R.string.micro_phone_upgrade_tips),
                "当前音箱版本不支持视频通话功能，请前往“我的-检测升级”进行升级",
                context.getString(R.string.orion_sdk_cancel),
                (dialog1, which) -> dialog1.dismiss(),
                context.getString(R.string.micro_phone_go_upgrade),
                (dialog1, which) -> {
                    dialog1.dismiss();
                    startSpeakerUpgrade();
                });
        // Only the two buttons close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        JoinPoint dialogJoinPoint = Factory.makeJP(upgradeDialogJoinPoint, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
        }
    }

    /**
     * Opens the speaker upgrade screen when the speaker supports the checked capability, otherwise
     * shows a single-button dialog saying upgrade is not available.
     */
    final void startSpeakerUpgrade() {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // Same offline rule as openWakeWordOrUpgrade: only a known status without network stops
        // the flow.
        boolean speakerOffline = speakerStatus != null && !speakerStatus.isNetworOk();
        if (speakerOffline) {
            ToastUtil.showToast(context.getString(R.string.me_speaker_offline));
            return;
        }
        if (homeActivity == null) {
            return;
        }

        if (SepeakerSupportUtils.isSpeakerSupport("19")) {
            homeActivity.startActivity(ContainsFragmentActivity.getStartIntent(
                    homeActivity, SpeakerUpgradeFragment.class, homeActivity.getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));

        } else {
            try {
                String title = BaseApp.mContext.getResources().getString(R.string.upgrade_not_stand);
                // The not-supported dialog is shown only when ApplyPermissionUtils reports that
                // read and write access is available; otherwise the method returns without a
                // dialog.
                if (!ApplyPermissionUtils.applyOfReadAndWrite(homeActivity))
                    return;
                Dialog upgradeNotStandDialog = DialogUtil.createAlertDialog(context,
                        title,
                        BaseApp.mContext.getString(R.string.upgrade_not_stand_detail),
                        "",
                        null,
                        BaseApp.mContext.getString(R.string.orion_sdk_confirm),
                        new OnConfirmClickListener(this));
                JoinPoint dialogJoinPoint = Factory.makeJP(upgradeNotStandJoinPoint, this, upgradeNotStandDialog);

                try {
                    upgradeNotStandDialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Static descriptions of the dialog-show calls and the onClick execution; Factory.makeJP
     * combines each with the live objects when the matching dialog is shown or a click arrives.
     */
    private static JoinPoint.StaticPart logoutDialogJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart upgradeDialogJoinPoint;
    private static JoinPoint.StaticPart upgradeNotStandJoinPoint;
    private static JoinPoint.StaticPart notSupportDialogJoinPoint;

    /**
     * Fills every StaticPart field once through a single Factory tied to this class; the static
     * block runs it when the class initialises, before any instance can use the fields.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MeViewV2.java", MeViewV2.class);
        logoutDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"), 471);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.me.mvp.MeViewV2", "android.view.View", "view", "", "void"), 426);
        upgradeDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 651);
        upgradeNotStandJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 690);
        notSupportDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 850);
    }

    static {
        initJoinPoints();
    }

    /**
     * Throws the given Throwable unchanged under an unchecked type: the cast to T is erased at
     * runtime, so checked exceptions pass without being declared. The declared RuntimeException
     * return type exists only so callers can write "throw rethrow(t)"; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

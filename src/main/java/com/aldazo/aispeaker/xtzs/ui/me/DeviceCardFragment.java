/*
 * Shows one speaker as a card: it reads a SpeakerInfo from the fragment arguments, inflates a
 * product-specific layout through a layout aspect, and wires the settings, upgrade, child-mode,
 * video-call, reconnect and switch actions. While the fragment is visible to the user, a
 * main-thread Handler runs PollSpeakerRunnable, and refreshSpeakerStatus requests the speaker
 * status and, in some modes, the battery level through OrionClient callbacks. EventBus events
 * update the shared speakerInfo and the labels; these events report a speaker switch, a rename or
 * an alarm refresh. updateSpeaker posts its own events and uploads the new control speaker.
 * EventBus registration starts in onCreate, and onDestroy undoes it, removes the app-status
 * listener and stops polling.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.push.AlarmRefreshEvent;
import com.aldazo.aispeaker.xtzs.push.ControlSpeakerChangedEvent;
import com.aldazo.aispeaker.xtzs.push.SpeakerSwitchEvent;
import com.aldazo.aispeaker.xtzs.push.ToastMessageEvent;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.setting.SettingFragment;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.ClickFilter;
import android.support.v4.content.ContextCompat;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.sdk.orion.utils.ToastUtil;
import com.aldazo.aispeaker.xtzs.widget.battery.BatteryView;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;

import lib.shadow.core.ShadowHelper;
import app.aspect.LayoutInflaterAspect;
import app.aspect.ViewClickAspect;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Most click actions are refused unless this card's speakerId equals the globally selected speaker
 * id; the shown case is the settings, upgrade, child-mode and video entries.
 */
public class DeviceCardFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "DeviceInfoFragment";
    /**
     * Bundle key under which newInstance stores the speaker and onCreate reads it back.
     */
    private static final String ARG_PARAM_SPEAKER_INFO = "param1";
    TextView changeSpeakerView;
    TextView onlineStatusView;
    LinearLayout offlineLayout;
    private OrionLoadingDialog loadingDialog;
    /**
     * The speaker this card represents. Most methods dereference it without a null check, so they
     * rely on onCreate having read it from the arguments. updateSpeaker replaces it only for the
     * same speakerId, and the rename event rewrites its name.
     */
    SpeakerInfo speakerInfo;

    private TextView nameView;
    SpeakerStatus speakerStatus;
    BatteryView batteryView;
    TextView batteryText;
    View batteryLayout;
    private TextView accountsModeView;
    private TextView accountsVideoView;
    /**
     * Mirrors the last setUserVisibleHint value.
     */
    boolean userVisible = false;
    /**
     * Bound to the main looper so polling and its callbacks can touch views. startPolling and
     * stopPolling clear every pending message on this handler, so anything else posted to it would
     * be dropped too.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by startPolling; it holds a reference to this fragment.
     */
    Runnable refreshRunnable = new PollSpeakerRunnable(this);
    /**
     * Final so that the same instance added in onViewCreated is the one removed in onDestroy.
     */
    private final DeviceCardAppStateListener appStateListener = new DeviceCardAppStateListener(this);

    /**
     * Stores the speaker in the arguments Bundle rather than a field, so the framework can restore
     * it when it recreates the fragment; this requires SpeakerInfo to be Serializable.
     */
    public static DeviceCardFragment newInstance(SpeakerInfo param1) {
        DeviceCardFragment fragment = new DeviceCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_SPEAKER_INFO, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("test_changeSpeaker", "onCreate");
        if (getArguments() != null) {
            // Without arguments, speakerInfo stays null and the later unguarded dereferences
            // depend on that not happening.
            speakerInfo = (SpeakerInfo) getArguments().getSerializable(ARG_PARAM_SPEAKER_INFO);
        }

        Log.d("test_changeSpeaker", "onCreate speakerInfo is " + (speakerInfo == null ? "" : speakerInfo.sn));

        // Registered for the whole create-to-destroy span, which is longer than the view's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            View root;
            // Layout depends on the product: the Xy layout or the nano layout. Both inflate calls
            // go through the layout aspect.
            if (OrionSpeakerMode.isModeXy(speakerInfo.productId)) {
                // inflateState packs the inflate arguments and a call join point. That array is
                // wrapped in a closure for the layout aspect's aroundInflate. attachToRoot is
                // false because the fragment manager attaches the returned view itself.
                Object[] state = inflateState(inflater, R.layout.fragment_card_info, container, xyInflateJoinPoint);
                root = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new CreateViewJoinPoint(state).linkClosureAndJoinPoint(4112));
            } else {
                Object[] state = inflateState(inflater, R.layout.fragment_card_info_nano, container, nanoInflateJoinPoint);
                root = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new CreateViewInflateJoinPoint(state).linkClosureAndJoinPoint(4112));
            }
            return root;
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through rethrow unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a join point for inflater.inflate(layoutId, container, false) called from this
     * fragment. It returns {fragment, inflater, boxed id, container, boxed false, joinPoint}, in
     * the same order as the parameters of inflateXyLayout and inflateNanoLayout.
     */
    private Object[] inflateState(LayoutInflater inflater, int layoutId, ViewGroup container, JoinPoint.StaticPart staticPart) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, inflater,
                new Object[]{Conversions.intObject(layoutId), container, Conversions.booleanObject(false)});
        return new Object[]{this, inflater, Conversions.intObject(layoutId), container, Conversions.booleanObject(false), joinPoint};
    }

    /**
     * Performs the plain inflate for the Xy layout; its parameter list matches the array from
     * inflateState.
     */
    static final View inflateXyLayout(DeviceCardFragment fragment, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * Same plain inflate for the nano layout.
     */
    static final View inflateNanoLayout(DeviceCardFragment fragment, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SpeakerApp.getSpeakerApp().removeAppStatusListener(appStateListener);
        // Clears all pending refresh posts so the runnable cannot run after the fragment is
        // destroyed.
        stopPolling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerSwitchEvent event) {
        // Events without a speaker id are dropped here; updateSpeaker then also drops events that
        // are for a different card's speaker.
        if (speakerInfo == null || event.speakerInfo == null || TextUtils.isEmpty(event.speakerInfo.speakerId)) {
            return;
        }
        updateSpeaker(event.speakerInfo, event.silent);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated");
        View card = view.findViewById(R.id.fl_parent);
        // Draw the card shadow once the card has been laid out
        card.post(() -> {
            ShadowHelper.ShadowProperty property = new ShadowHelper.ShadowProperty();
            property.setContext(view.getContext());
            property.setShadowSide(4096);
            property.setShadowRadius((float) DensityUtil.dip2px(view.getContext().getApplicationContext(), 8.0F));
            property.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.card_shadow));
            property.setShadowViewTag("wrapper");
            property.setElevation(14.0F);
            property.setShadowView(view.findViewById(R.id.fl_parent));
        });
        changeSpeakerView = view.findViewById(R.id.tv_change);
        offlineLayout = view.findViewById(R.id.ll_offline);
        onlineStatusView = view.findViewById(R.id.tv_online_status);
        // Placeholder ("connecting") shown until a status result replaces it.
        onlineStatusView.setText("连接中...");
        TextView reconnectView = view.findViewById(R.id.tv_reconnect);
        ImageView imageView = view.findViewById(R.id.iv_model);
        nameView = view.findViewById(R.id.tv_name);
        // An empty or null name falls back to the app name.
        nameView.setText(TextUtils.isEmpty(speakerInfo.name) ?
                getString(R.string.app_name) : speakerInfo.name);
        // The card counts as current when its speakerId equals the selected id; both the selected
        // state and the button label follow from this flag.
        boolean isSelected = speakerInfo.speakerId.equals(Constant.getSpeakerId());
        changeSpeakerView.setSelected(isSelected);

        // The avatar is only requested when attr exists; the placeholder drawable shows while
        // loading.
        if (speakerInfo.attr != null) {
            Glide.with(getActivity())
                    .load(speakerInfo.attr.getAvatar())
                    .placeholder(R.drawable.model_xiaoya)
                    .into(imageView);
        }

        changeSpeakerView.setText(getString(isSelected ? R.string.current_speaker : R.string.change_speaker));

        accountsModeView = view.findViewById(R.id.view_accounts_mode);

        view.findViewById(R.id.view_check_upgrade).setOnClickListener(this);
        view.findViewById(R.id.view_me_setting).setOnClickListener(this);
        accountsVideoView = view.findViewById(R.id.view_accounts_video_old);

        accountsVideoView.setOnClickListener(this);

        accountsModeView.setOnClickListener(this);


        // In screen mode with the screen flag false, the video-call entry replaces the child-mode
        // entry. updateSpeaker repeats the same rule, so the two must stay in sync.
        if (OrionSpeakerMode.isModeScreen() && !(Boolean) AppConfig.getInstance().getScreenFlag().get()) {
            accountsVideoView.setVisibility(View.VISIBLE);
            accountsModeView.setVisibility(View.GONE);
        } else {
            accountsVideoView.setVisibility(View.GONE);
            accountsModeView.setVisibility(View.VISIBLE);
        }

        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched back on next.
        reconnectView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reconnectView.getPaint().setAntiAlias(true);
        reconnectView.setOnClickListener(new DeviceCardClickListener(this));

        bindChangeClick();

        registerAppStatusListener();

        // Battery views are looked up after the listeners are attached.
        batteryView = view.findViewById(R.id.ic_battery);
        batteryText = view.findViewById(R.id.tv_battery);
        batteryLayout = view.findViewById(R.id.cl_battery);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible) {
            startPolling();
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            // Builds an execution join point for this onClick and hands a closure to the click
            // aspect; the real work is in the static handleClick.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAspect.aspectOf().aroundOnClick(new ViewJoinPoint(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(DeviceCardFragment fragment, final View view, JoinPoint joinPoint) {
        // Reports the click to the tracing agent before running the fragment's own handler.
        PluginAgent.aspectOf().onClick(joinPoint);
        fragment.handleClick(view);
    }

    private void handleClick(final View view) {
        // Clicks after the fragment is detached are ignored.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Example: with A selected and this card showing B, tapping settings only shows the
        // unselect-speaker toast.
        if (!speakerInfo.speakerId.equals(Constant.getSpeakerId())) {
            ToastUtil.showToast(getString(R.string.unselect_speaker_setting));
            return;
        }
        switch (view.getId()) {
            case R.id.view_me_setting:
                activity.startActivity(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(
                        activity, SettingFragment.class, activity.getString(R.string.me_accounts_setting)));
                break;
            case R.id.view_check_upgrade:
                // In the nano-mobile and home-mobile modes, an "in development" toast replaces the
                // upgrade check.
                if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                    ToastUtil.showToast("功能开发中，敬请期待");
                    return;
                }
                checkSpeakerUpgrade();
                break;
            case R.id.view_accounts_mode:
                // Only screen mode with child mode hidden gets the upgrade-tips dialog; every
                // other case logs the child-mode jump.
                if (MeSettingItems.getInstance().isChildModeVisible()) {
                    JumpLogger.log("ovs://childmode?source=我页");
                } else {
                    if (OrionSpeakerMode.isModeScreen()) {
                        showUpgradeTips(getString(R.string.mode_child_update_text));
                    } else {
                        JumpLogger.log("ovs://childmode?source=我页");
                    }

                }
                break;
            case R.id.view_accounts_video_old:
                // Repeated fast taps are dropped so the support check is not started twice.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                startVideoCall(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Needs a last known status with a working network and a non-null control speaker; each
     * failure shows its own toast.
     */
    private void startVideoCall(Activity activity) {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (speakerStatus == null || !speakerStatus.isNetworOk()) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline_content));
            return;
        }
        SpeakerInfo controlSpeaker = AccountStore.getControlSpeaker();
        if (controlSpeaker == null) {
            ToastUtil.showToast(R.string.feedback_connect_wifi);
            return;
        }
        UserInfo userInfo = AccountStore.getUserInfo();
        // A missing user falls back to a fixed "unknown user" nickname.
        String nickName = userInfo != null ? userInfo.getNickName() : "未知用户";
        // The two runnables handle the outcome of the support check; both hold this fragment.
        TrtcManager.getInstance().checkSupportVideoCall(controlSpeaker.sn, controlSpeaker.name, nickName, new UpdateTextRunnable(this), new OpenVideoCallRunnable(this, activity));
    }

    final void showUpgradeTips(String content) {
        if (getActivity() == null) {
            return;
        }
        // The dialog cannot be dismissed by back or outside touch; the confirm button runs
        // checkSpeakerUpgrade.
        Dialog dialog = DialogUtil.createAlertDialog(getActivity(),
                R.layout.common_dialog_layout_confirm_right,
                getString(R.string.micro_phone_upgrade_tips),
                content,
                getString(R.string.orion_sdk_cancel), (dialog1, which) -> {
                    dialog1.dismiss();
                },
                getString(R.string.micro_phone_go_upgrade), (dialog12, which) -> {
                    dialog12.dismiss();
                    checkSpeakerUpgrade();
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }



    final void showLoadingDialog() {
        // Created lazily on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new OrionLoadingDialog.Builder(getActivity()).create();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }


    final void dismissLoadingDialog() {
        // Safe to call before any show or repeatedly; it only dismisses a dialog that is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 云端已把这张卡片的音箱设为当前音箱
     */
    final void onSpeakerSelected() {
        // Also starts polling, so the card begins showing the newly selected speaker's status.
        changeSpeakerView.setSelected(true);
        changeSpeakerView.setText(getString(R.string.current_speaker));
        startPolling();
    }

    final void queryChildMode() {
        // 查询儿童模式
        OrionClient.getInstance().getChildModeXY(new ChildModeCallback(this));
    }

    private void registerAppStatusListener() {
        // Paired with removeAppStatusListener in onDestroy.
        SpeakerApp.getSpeakerApp().addAppStatusListener(appStateListener);
    }

    private void bindChangeClick() {
        // Switching is delegated to SpeakerSwitchClickListener.
        changeSpeakerView.setOnClickListener(new SpeakerSwitchClickListener(this));

    }

    private void checkSpeakerUpgrade() {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // Only a status known to be offline blocks the upgrade; a null status (none fetched yet)
        // lets it continue.
        if (speakerStatus != null && !speakerStatus.isNetworOk()) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline));
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // 检测音箱支持的升级模式
        if (SepeakerSupportUtils.isSpeakerSupport("19")) {
            activity.startActivity(ContainsFragmentActivity.getStartIntent(activity, SpeakerUpgradeFragment.class,
                    activity.getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));
            return;
        }
        try {
            String title = BaseApp.mContext.getResources().getString(R.string.upgrade_not_stand);
            // Proceeds to the dialog only when the read/write permission check returns true;
            // otherwise it returns without a message.
            if (!ApplyPermissionUtils.applyOfReadAndWrite(getActivity())) {
                return;
            }
            DialogUtil.createAlertDialog(getContext(), title,
                    BaseApp.mContext.getString(R.string.upgrade_not_stand_detail), "",
                    null, BaseApp.mContext.getString(R.string.orion_sdk_confirm),
                    new DialogClickListener(this)).show();

        } catch (Exception e) {
            // Any exception from building the dialog is only printed, so the tap then has no
            // visible effect.
            e.printStackTrace();
        }
    }

    public void refreshSpeakerStatus() {
        // Status is always requested for this card's own sn, selected or not.
        OrionClient.getInstance().getSpeakerStatus(speakerInfo.sn, new DeviceStatusCallback(this));

        // Battery info is fetched only when this card's sn equals the global device id and the
        // mode is one of the battery-capable modes listed.
        if (speakerInfo.sn.equals(Constant.speakerDeviceId) && (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()
                || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeScreen())) {
            //获取电量信息
            OrionClient.getInstance().getBatteryInfo(new BatteryInfoCallback(this));
        }

    }

    public void startPolling() {
        // Removing first keeps at most one pending refresh, so calling startPolling twice does not
        // double the polling rate.
        handler.removeCallbacksAndMessages(null);
        handler.post(refreshRunnable);
    }

    public void stopPolling() {
        // Removes every pending message on the handler, including the refresh runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastMessageEvent event) {
        // A rename applies only to the current card and a non-empty message; both the label and
        // the model are updated.
        if (speakerInfo != null && speakerInfo.speakerId.equals(Constant.getSpeakerId())
                && !TextUtils.isEmpty(event.message)) {
            nameView.setText(event.message);
            speakerInfo.name = event.message;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmRefreshEvent event) {
        if (speakerInfo != null) {
            // Recomputes selection, so cards that are no longer current switch back to the change
            // label.
            boolean isSelected = speakerInfo.speakerId.equals(Constant.getSpeakerId());
            changeSpeakerView.setSelected(isSelected);
            changeSpeakerView.setText(getString(isSelected ? R.string.current_speaker : R.string.change_speaker));
        }
    }

    public void updateSpeaker(SpeakerInfo info, boolean silent) {
        Log.d("test_changeSpeaker", "speakerInfo : " + info);
        Log.d("test_changeSpeaker", "speakerInfo.speakerId : " + info.speakerId);
        Log.d("test_changeSpeaker", "param speakerId : " + info.speakerId);
        // Only the card whose speakerId matches accepts the new info; every other card returns
        // here.
        if (!speakerInfo.speakerId.equals(info.speakerId)) {
            return;
        }
        speakerInfo = info;

        // Silent switches skip the toast but do everything else.
        if (!silent) {
            ToastUtil.showToast("音箱切换到\"" + info.name + "\"");
        }
        AccountStore.selectSpeaker(info);
        if (TextUtils.isEmpty(info.name)) {
            // An empty name posts the default name, which the rename handler then applies to the
            // current card.
            EventBus.getDefault().post(new ToastMessageEvent(getString(R.string.home_app)));
        }
        // Posts the SpeakerInfo object itself, then events asking other screens to refresh Wi-Fi
        // state and the control speaker.
        EventBus.getDefault().post(info);
        EventBus.getDefault().post(new WifiConnectedEvent());
        EventBus.getDefault().post(new ControlSpeakerChangedEvent());
        if (OrionSpeakerMode.isModeScreen() && !(Boolean) AppConfig.getInstance().getScreenFlag().get()) {
            accountsModeView.setVisibility(View.GONE);
            accountsVideoView.setVisibility(View.VISIBLE);
        } else {
            accountsModeView.setVisibility(View.VISIBLE);
            accountsVideoView.setVisibility(View.GONE);
        }
        // Status returns to connecting until the upload callback or the next poll reports.
        onlineStatusView.setText("连接中...");
        // SpeakerUploadCallback receives both this fragment and the new info.
        OrionClient.getInstance().mobileControlSpeakerUpdate(info, new SpeakerUploadCallback(this, info));
        // Clears the cached battery info so the previous speaker's level is not shown for the new
        // one.
        Constant.setBatteryInfo(null);
    }

    /**
     * Static join point descriptions for the click execution and the two inflate call sites, built
     * once in the static block.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart xyInflateJoinPoint;
    private static JoinPoint.StaticPart nanoInflateJoinPoint;

    static {
        // The factory records the file and class that each join point reports.
        Factory factory = new Factory("DeviceCardFragment.java", DeviceCardFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.me.DeviceCardFragment", "android.view.View", "view", "", "void"), 236);
        xyInflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 121);
        nanoInflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 123);
    }

    // Rethrows a checked throwable from the aspect call without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable, checked or not, is thrown as is. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}

/*
 * Runs the settings screen for the selected speaker: a horizontal speaker list, its name, Wi-Fi
 * SSID, personality, battery row and microphone switch, plus rows for renaming, device info,
 * unbinding, upgrade, hourly report and child mode. initView binds the views and hides rows by
 * speaker mode and MeSettingItems flags, then calls initData and registers the status listener;
 * loadData then fetches the device list. Requests to OrionClient are given callback objects built
 * with this fragment, and onSpeakerInfoLoaded, refreshSpeakerStatus, onSpeakerStatus and
 * updateBattery bring the views up to date. The microphone and upgrade actions are gated by
 * checkMicrophoneSupport and checkUpgrade, which read the last status cached in
 * OrionSpeakerStatusManager.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.base.PaddingItemDecoration;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.me.MeSettingItems;
import com.aldazo.aispeaker.xtzs.ui.me.mvp.MeViewV2;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.sdk.orion.utils.ToastUtil;
import com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView;
import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.lib.personality.fragment.OrionPersonalityListFragment;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for every settings row and as the checked-change listener for both
 * checkboxes; the current selection lives in speakerListAdapter, not in this class.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Set only by onSpeakerInfoLoaded; the unbind confirmation takes the speaker's display name
     * from here.
     */
    private SpeakerInfo speakerInfo;

    TextView speakerNameView;
    //小雅音箱热点
    TextView wifiSsidView;
    //人设切换
    TextView personalityNameView;

    RecyclerView speakerListView;
    /**
     * Holds the speaker list and its selection; hasBoundSpeaker, deleteSpeaker, renaming and
     * device info all read getSelectedSpeaker from it.
     */
    SpeakerListAdapter speakerListAdapter;
    CheckBox bluetoothCheckBox;
    CheckBox syncMusicCheckBox;

    private CommonItemView microPhoneItem;

    // 电量信息
    View batteryLayout;
    private TextView batteryPercentView;

    /**
     * Filled with the latest status and battery reading; updateBattery draws nothing until both
     * are non-null, so it can run safely after either one arrives.
     */
    SpeakerStatus speakerStatus;
    BatteryInfo batteryInfo;
    /**
     * Nothing in this class posts to it, but onDestroy clears every pending callback and message
     * with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    /**
     * Must run after initView has bound speakerListView; it builds a horizontal, non-reversed list
     * spaced by margin_big and passes this fragment to the adapter as its second argument.
     */
    public void initData() {
        speakerListView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        speakerListView.addItemDecoration(new PaddingItemDecoration(getActivity(), R.dimen.margin_big));
        speakerListAdapter = new SpeakerListAdapter(getActivity(), this);
        speakerListAdapter.notifyDataSetChanged();
        speakerListView.setAdapter(speakerListAdapter);
    }

    @Override
    protected void initView() {
        // Each of these rows goes to onClick, where the view id chooses the action.
        findViewById(R.id.network_status_layout).setOnClickListener(this);
        findViewById(R.id.chang_box_name_layout).setOnClickListener(this);
        findViewById(R.id.device_info_layout).setOnClickListener(this);
        findViewById(R.id.device_personality_layout).setOnClickListener(this);
        findViewById(R.id.device_upgrade_layout).setOnClickListener(this);
        findViewById(R.id.device_hour_layout).setOnClickListener(this);
        findViewById(R.id.device_mode_child).setOnClickListener(this);
        findViewById(R.id.cancel_match_layout).setOnClickListener(this);

        speakerNameView = rootView.findViewById(R.id.speaker_name);
        personalityNameView = rootView.findViewById(R.id.tv_personality_name);
        wifiSsidView = rootView.findViewById(R.id.speaker_wifi_ssid);
        speakerListView = rootView.findViewById(R.id.speaker_list);

        // 电量信息
        batteryLayout = (View) rootView.findViewById(R.id.battery_layout);
        batteryPercentView = rootView.findViewById(R.id.battery_percent);

        bluetoothCheckBox = (CheckBox) findViewById(R.id.cb_bluetooth);
        syncMusicCheckBox = (CheckBox) findViewById(R.id.cb_sync_music);
        // The stored preference is applied before the listener is attached, so this initial
        // setChecked does not write the preference back.
        syncMusicCheckBox.setChecked(AccountStore.isSyncMusicOn());
        bluetoothCheckBox.setOnCheckedChangeListener(this);
        syncMusicCheckBox.setOnCheckedChangeListener(this);

        microPhoneItem = (CommonItemView) findViewById(R.id.civ_micro_phone);

        if (OrionSpeakerMode.isModeNanoMobile() ||
                OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile()) {
            // 移动定制，不显示 固件升级
            findViewById(R.id.device_upgrade_layout).setVisibility(View.GONE);
            findViewById(R.id.device_upgrade_line).setVisibility(View.GONE);
        }

        // Only the divider follows the character flag; the personality row itself keeps its
        // visibility in both branches.
        if (MeSettingItems.getInstance().isCharacterVisible()) {
            findViewById(R.id.device_personality_line).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.device_personality_line).setVisibility(View.GONE);
        }

        if (MeSettingItems.getInstance().isEveryHourAlarmVisible()) {
            findViewById(R.id.device_hour_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_hour).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.device_hour_layout).setVisibility(View.GONE);
            findViewById(R.id.view_line_hour).setVisibility(View.GONE);
        }

        if (MeSettingItems.getInstance().isChildModeVisible()) {
            findViewById(R.id.device_mode_child).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_mode_child).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.device_mode_child).setVisibility(View.GONE);
            findViewById(R.id.view_line_mode_child).setVisibility(View.GONE);
        }

        // The item's selected state means the microphone is closed (see onSpeakerStatus), so a
        // click asks for the opposite of the current state.
        microPhoneItem.setOnItemClickListener(v -> {
            toggleMicrophone(!microPhoneItem.isSelected());
        });

        // initData needs speakerListView from above; the status listener registered here is
        // removed again in onDestroy.
        initData();
        initLoadingHelper(speakerListView);
        OrionSpeakerStatusManager.getInstance().registerListener(statusCallback);
    }

    @Override
    public void loadData() {
        // The first load passes false so the list is not cleared; onSpeakerDeleted passes true.
        loadDeviceList(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one used when onClick opens the rename screen; the returned name
        // is written into the selected SpeakerInfo, so the list entry and the header agree without
        // a reload, and an empty name changes nothing.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 100) {
            String speakerName = data.getStringExtra("device_name");
            if (!TextUtils.isEmpty(speakerName)) {
                speakerListAdapter.getSelectedSpeaker().name = speakerName;
                speakerNameView.setText(speakerName);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_sync_music:
                // Only the sync-music box has a case; bluetooth changes reach this method but are
                // ignored.
                AccountStore.saveBoolPref("sync_music_switch", isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The first pass handles the network row and blocks the three rows that need a bound
        // speaker; the early return keeps the second switch from opening a screen with no valid
        // selection.
        switch (v.getId()) {
            case R.id.network_status_layout:
                // Speakers in the mobile and unicom modes get a toast pointing to another app;
                // every other mode opens the add-device flow with an empty string and false.
                if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                    ToastUtil.showToast("当前音箱，请在和家亲 app 上进行配置");
                } else if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
                    ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行配置");
                } else {
                    AddDevicesActivity.start(activity, "", false);
                }
                break;
            case R.id.chang_box_name_layout:
            case R.id.device_info_layout:
            case R.id.cancel_match_layout:
                if (!hasBoundSpeaker()) {
                    showToast("当前没有绑定任何设备，请先绑定一台小雅音箱");
                    return;
                }
                break;
        }

        // The second pass carries out the action; the network row has no case here, so it ends
        // after the first switch.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.chang_box_name_layout:
                intent = com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(activity,
                        DeviceNameFragment.class, getString(R.string.device_name));
                intent.putExtra("device", speakerListAdapter.getSelectedSpeaker());
                // Started for a result with code 100 so that onActivityResult can apply the new
                // name.
                startActivityForResult(intent, 100);
                break;
            case R.id.device_info_layout:
                intent = com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(activity,
                        DeviceInfoFragment.class, getString(R.string.device_info));
                intent.putExtra("device", speakerListAdapter.getSelectedSpeaker());
                startActivity(intent);
                break;
            case R.id.cancel_match_layout:
                if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                    ToastUtil.showToast("当前音箱，请在和家亲 app 上进行解绑");
                    return;
                }
                if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
                    ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行解绑");
                    return;
                }

                // Falls back to the app name when the speaker has no name, the same fallback the
                // header uses in onSpeakerInfoLoaded.
                String speakerName = TextUtils.isEmpty(speakerInfo.name) ? getString(R.string.app_name) : speakerInfo.name;
                // For screen-mode speakers the message warns that unbinding restores factory
                // settings; all other modes only ask to confirm the unbinding.
                String msg = OrionSpeakerMode.isModeScreen() ?
                        "解绑后,会将您的" + "'" + speakerName + "'" + "进行恢复出厂设置,是否确认？" :
                        "确定要和" + "'" + speakerName + "'" + "解除绑定？";
                CommonDialog builder = DialogUtil.createAlertDialog(getActivity(), "", msg,
                        "确认解绑", (dialog, which) -> deleteSpeaker(),
                        "返回", (dialog, which) -> {
                        });
                builder.setButtonColor(Dialog.BUTTON_NEGATIVE, R.color.red);
                // Neither outside touches nor back close it, so only a button does, and only the
                // confirm button calls deleteSpeaker.
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.show();

                break;
            case R.id.device_personality_layout: {
                // Yami and TD modes get a coming-soon toast instead of the personality list.
                if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                    ToastUtil.showToast("功能开发中，敬请期待");
                    return;
                }

                startActivity(XYContainsFragmentActivity.getStartIntent(activity, OrionPersonalityListFragment.class,
                        "人设切换", false));

                // Reports the personality page view with "device" as its source.
                PersonalPageViewReport.report(PersonalPageViewReport.switchSource("device"));
                break;
            }
            case R.id.device_hour_layout:
                reportHourly();
                break;
            case R.id.device_upgrade_layout:
                checkUpgrade();
                break;
            case R.id.device_mode_child:
                openChildMode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener registered in initView, so the status manager no longer holds this
        // fragment's callback after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        OrionSpeakerStatusManager.getInstance().unregisterListener(statusCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a WifiConnectedEvent on the default bus and refreshes the personality
        // label from Constant.
        EventBus.getDefault().post(new WifiConnectedEvent());
        personalityNameView.setText(Constant.getPersonalityName());
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (status != null) {
            // Selected means closed, hence the negation of isMicOpen; without a cached status the
            // switch keeps its state.
            setMicSelected(!status.isMicOpen());
        }

        // Asks for fresh status and battery for the speaker stored as the control speaker.
        refreshSpeakerStatus(AccountStore.getControlSpeaker());
    }

    @Override
    public void onStart() {
        super.onStart();

        // 获取当前人设
        OrionPersonalityUtil.getCurrentPersonality();
    }

    /**
     * Created with the fragment itself, so the same instance is registered in initView and
     * unregistered in onDestroy.
     */
    private OrionISpeakerStatusCallback statusCallback = new SpeakerStatusChangeCallback(this);

    /**
     * The null check covers calls that arrive before initView has bound the item.
     */
    final void setMicSelected(boolean enabled) {
        if (microPhoneItem != null) {
            microPhoneItem.setSelected(enabled);
        }
    }

    /**
     * 开启/禁用麦克风监听
     */
    private void toggleMicrophone(boolean enabled) {
        // enabled is the new selected state, so true means closing the mic. Closing requires the
        // confirm dialog, while opening applies at once; in both cases the switch is set first and
        // setMicrophoneEnabled gets the inverse, e.g. enabled=true sends setMicStatus(false).
        // Nothing happens unless checkMicrophoneSupport runs the Runnable.
        checkMicrophoneSupport(activity, () -> {
            if (enabled) {
                CommonDialog dialog = DialogUtil.createAlertDialog(activity,
                        R.layout.common_dialog_layout_confirm_right, "", activity.getString(R.string.micro_phone_warn_close_micro),
                        activity.getString(R.string.orion_sdk_cancel), (d, w) -> d.dismiss(),
                        activity.getString(R.string.orion_sdk_confirm), (d, w) -> {
                            d.dismiss();
                            setMicSelected(enabled);
                            setMicrophoneEnabled(!enabled);
                        });
                dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.red);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                setMicSelected(enabled);
                setMicrophoneEnabled(!enabled);
            }
        });
    }

    /**
     * 音箱状态到达：麦克风开关与电量随之更新
     */
    final void onSpeakerStatus(SpeakerStatus status) {
        // A null status is ignored so the cached state keeps its last value. The status is stored
        // both here and in the manager, where onResume, checkUpgrade and checkMicrophoneSupport
        // read it.
        if (status == null) {
            return;
        }
        speakerStatus = status;
        setMicSelected(!status.isMicOpen());
        OrionSpeakerStatusManager.getInstance().setLastSpeakerStatus(status);
        updateBattery();
    }

    private boolean hasBoundSpeaker() {
        SpeakerInfo deviceInfo = speakerListAdapter.getSelectedSpeaker();
        // A speaker counts as bound only when a selection exists and its serial is non-empty;
        // deleteSpeaker applies the same test.
        return deviceInfo != null && !TextUtils.isEmpty(deviceInfo.sn);
    }

    final void updateBattery() {
        if (speakerStatus == null || batteryInfo == null) {
            return;
        }
        int batteryStatus = batteryInfo.getBattery_status();
        int percent = batteryInfo.getBattery_capacity();
        // The row shows only when neither capacity nor status is -1. Example: status 1 and
        // capacity 80 with the network up shows "80%"; with the network down it shows the offline
        // text; capacity -1 hides the row and its divider.
        boolean isCharging = batteryStatus != -1;
        if (percent == -1 || !isCharging) {
            batteryLayout.setVisibility(View.GONE);
            findViewById(R.id.battery_line).setVisibility(View.GONE);
        } else {
            // 在线才显示电量信息
            if (speakerStatus.isNetworOk()) {
                batteryPercentView.setText(String.format("%s%%", String.valueOf(percent)));
            } else {
                batteryPercentView.setText(R.string.setting_battery_offline);
            }
            batteryLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.battery_line).setVisibility(View.VISIBLE);
        }
    }

    private void reportHourly() {
        // Without a connection only a toast is shown; otherwise the hour-report page opens through
        // JumpLogger and a click is reported with the settings page as its source.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtil.showToast(R.string.network_not_good);
            return;
        }

        JumpLogger.jump("ovs://hourreport?source=音箱设置页");
        ClickReport.report("音箱设置页", "", "整点报时");
    }

    private void checkUpgrade() {
        // A null status counts as online, so the upgrade flow still opens before any status has
        // arrived.
        SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // 音箱状态为离线
        if (status != null && !status.isNetworOk()) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline));
            return;
        }
        showUpgradeDialog();
    }

    private void showUpgradeDialog() {
        // Speakers that pass the "19" support check open SpeakerUpgradeFragment; the others get a
        // not-supported dialog, shown only when applyOfReadAndWrite returns true.
        if (SepeakerSupportUtils.isSpeakerSupport("19")) {
            Intent intent = ContainsFragmentActivity.getStartIntent(activity, SpeakerUpgradeFragment.class,
                    activity.getString(R.string.upgrade_speaker), false, true,
                    OrionResConfig.isXiaobao());
            activity.startActivity(intent);
        } else {
            try {
                String title = BaseApp.mContext.getResources().getString(R.string.upgrade_not_stand);
                // 读取存储卡权限
                if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
                    Dialog dialog = DialogUtil.createAlertDialog(getContext(), title,
                            BaseApp.mContext.getString(R.string.upgrade_not_stand_detail),
                            "", null, BaseApp.mContext.getString(R.string.orion_sdk_confirm), new UpgradeDialogClickListener(this));
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs once the deletion succeeds: clears the stored control speaker, reloads the list with
     * clear=true and sets the static MeViewV2.initialSpeakerSelected back to false.
     */
    final void onSpeakerDeleted() {
        showToast("删除音箱设备成功");
        AccountStore.clearControlSpeaker();
        loadDeviceList(true);
        MeViewV2.initialSpeakerSelected = false;
    }

    public void loadDeviceList(boolean clear) {
        // The result goes to DeviceListCallback, which is given this fragment and the clear flag.
        OrionClient.getInstance().getDeviceList(new DeviceListCallback(this, clear));
    }

    /**
     * 删除盒子
     */
    private void deleteSpeaker() {
        SpeakerInfo deviceInfo = speakerListAdapter.getSelectedSpeaker();
        // Deletion sends the selected speaker's osClientId and serial; DeleteSpeakerCallback
        // receives the outcome.
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.sn)) {
            OrionClient.getInstance()
                    .speakerDeleteXY(deviceInfo.osClientId, deviceInfo.sn, new DeleteSpeakerCallback(this));
        } else {
            showToast("当前没有绑定任何设备，请先绑定一台小雅音箱");
        }
    }

    /**
     * 关闭/开启麦克风
     */
    private void setMicrophoneEnabled(boolean enabled) {
        // MicStatusCallback keeps both the fragment and the requested state for handling the
        // reply.
        OrionClient.getInstance().setMicStatus(enabled, new MicStatusCallback(this, enabled));
    }

    private void checkMicrophoneSupport(Activity activity, Runnable success) {
        // success runs only when the speaker supports closing the mic, the phone has a connection
        // and the last known status is online, where no status yet counts as online. Speakers
        // without that support get a dialog instead: a plain notice if they fail the "19" check,
        // or an offer to upgrade through checkUpgrade if they pass it. Both dialogs need
        // applyOfReadAndWrite to return true.
        if (SepeakerSupportUtils.isSpeakerSupportCloseMicroPhone()) {
            // 网络判断
            if (!NetUtil.isNetworkConnected()) {
                ToastUtil.showToast(R.string.network_not_good);
                return;
            }
            // 判断音箱状态是否在线
            boolean isOnline = true;
            SpeakerStatus status = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            if (status != null) {
                isOnline = status.isNetworOk();
            }

            if (!isOnline) {
                Dialog dialog = DialogUtil.createAlertDialog(activity, R.layout.common_dialog_layout_confirm_right,
                        "", activity.getString(R.string.micro_phone_warn_speaker_offline),
                        "", null, activity.getString(R.string.micro_phone_ok), (d, w) -> d.dismiss());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            if (success != null) {
                success.run();
            }
        } else if (!SepeakerSupportUtils.isSpeakerSupport("19")) {
            if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
                Dialog dialog = DialogUtil.createAlertDialog(activity, R.layout.common_dialog_layout_confirm_right,
                        activity.getString(R.string.micro_phone_upgrade_tips),
                        activity.getString(R.string.micro_phone_warn_not_support_speaker_upgrade),
                        "", null, activity.getString(R.string.micro_phone_ok), (d, w) -> d.dismiss());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } else if (SepeakerSupportUtils.isSpeakerSupport("19")) {
            if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
                Dialog dialog = DialogUtil.createAlertDialog(activity, R.layout.common_dialog_layout_confirm_right,
                        activity.getString(R.string.micro_phone_upgrade_tips),
                        activity.getString(R.string.micro_phone_warn_support_speaker_upgrade_on_setting),
                        activity.getString(R.string.orion_sdk_cancel), (d, w) -> d.dismiss(),
                        activity.getString(R.string.micro_phone_go_upgrade), (d, w) -> {
                            d.dismiss();
                            // 检测升级
                            checkUpgrade();
                        });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Reads speakerInfo.name before any null check, so callers must pass a non-null speaker; the
     * header, status refresh, AccountStore selection and an EventBus post of the SpeakerInfo
     * itself all follow from it.
     */
    public void onSpeakerInfoLoaded(SpeakerInfo speakerInfo) {
        this.speakerInfo = speakerInfo;
        speakerNameView.setText(TextUtils.isEmpty(speakerInfo.name) ? getString(R.string.app_name) : speakerInfo.name);
        wifiSsidView.setText(speakerInfo.ssid);

        refreshSpeakerStatus(speakerInfo);
        // 选中音箱设备
        AccountStore.selectSpeaker(speakerInfo);
        EventBus.getDefault().post(speakerInfo);
    }

    public void refreshSpeakerStatus(SpeakerInfo speakerInfo) {
        // A null speaker or an empty serial sends no request, so status and battery keep their
        // previous values.
        if (speakerInfo == null || TextUtils.isEmpty(speakerInfo.sn)) {
            return;
        }
        // Status and battery are requested separately; updateBattery draws the row only once both
        // results are present.
        OrionClient.getInstance().getSpeakerStatus(speakerInfo.sn, new SpeakerStatusListener(this));
        OrionClient.getInstance().getBatteryInfo(new BatteryInfoCallback(this));
    }

    private void openChildMode() {
        // Opens the child-mode page through JumpLogger with the settings page as its source.
        JumpLogger.jump("ovs://childmode?source=音箱设置页");
    }
}

/*
 * Drives the smart-home panel of a skill detail page. getContainerView inflates the panel, and
 * initView then finds its views, wires the buttons and registers on EventBus. dataLoaded fills the
 * intro and help link, and onResume asks the server for the bind status so updateBindView can
 * switch between binding and viewing devices. The connect button opens the bound platform's
 * devices or goes to login, logout asks for confirmation before unbinding, and a FinishBrandDetail
 * event closes the hosting activity. initView needs getContainerView to have run first, and
 * onDestroy undoes the EventBus registration.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.BLDeviceListFragment;
import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeCommon;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceListFragment;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeGuideFragment;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.google.gson.JsonParser;
import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 技能详情页中智能家居技能的部分: 可展开的介绍, 使用说明, 绑定平台账号 (或查看设备) 和解除绑定
 */
public class BaseSmartHomeSkill extends OrionSimpleSkill {
    /**
     * 收起时介绍的字数
     */
    private static final int SIMPLE_INFO_LENGTH = 40;

    /**
     * Set in dataLoaded: true only when the intro has more than SIMPLE_INFO_LENGTH characters.
     */
    boolean mExpandable;
    TextView mIntroTv;
    TextView mIntroMoreTv;
    /**
     * Full intro text; mSimpleSkillInfo holds its first 40 characters plus an ellipsis when
     * expandable and the same text otherwise.
     */
    String mSkillInfo;
    String mSimpleSkillInfo;
    private View mContainerView;
    private TextView mConnectTv;
    private View mLogoutTv;
    private TextView mHelpTv;
    private View mSwitchPlatformTv;
    /**
     * Bind state of the platform account: false until the first status reply, refreshed in
     * onResume and reset after a successful unbind.
     */
    boolean mBound;

    @Override
    public View getContainerView() {
        if (mContainerView == null) {
            // Inflated once without a parent and reused on later calls; initView reads its
            // children from this field, so this must have run first.
            mContainerView = LayoutInflater.from(mActivity).inflate(R.layout.sh_sdk_skill_container, null);
        }
        return mContainerView;
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    @Override
    public boolean isDividerAndExpandTvVisible() {
        // 介绍由 mIntroTv 显示
        return false;
    }

    @Override
    public void initView(final Activity activity) {
        // Registered here and unregistered in onDestroy, so FinishBrandDetail events reach this
        // instance only while it is alive.
        EventBus.getDefault().register(this);
        mIntroTv = mContainerView.findViewById(R.id.tv_intro);
        mIntroMoreTv = mContainerView.findViewById(R.id.tv_intro_more);
        mHelpTv = mContainerView.findViewById(R.id.tv_help);
        mConnectTv = mContainerView.findViewById(R.id.tv_connect);
        mLogoutTv = mContainerView.findViewById(R.id.tv_logout);
        // One listener serves both the intro text and the more link.
        ExpandIntroClickListener expandListener = new ExpandIntroClickListener(this);
        mIntroTv.setOnClickListener(expandListener);
        mIntroMoreTv.setOnClickListener(expandListener);
        mConnectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectDevice(activity);
            }
        });
        mLogoutTv.setOnClickListener(new LogoutClickListener(this, activity));
        mSwitchPlatformTv = mContainerView.findViewById(R.id.tv_switch_platform);
        mSwitchPlatformTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MideaSwitchPlatformFragment.start(activity, "切换平台");
            }
        });
    }

    @Override
    public void dataLoaded(SkillDetailData.DataBean bean) {
        mSkillInfo = bean.getSkill_intro();
        // Example: a 50-character intro is expandable and its short form is the first 40
        // characters plus an ellipsis; a 40-character or null intro is not expandable and its
        // short form is the intro itself.
        mExpandable = mSkillInfo != null && mSkillInfo.length() > SIMPLE_INFO_LENGTH;
        mSimpleSkillInfo = mExpandable ? mSkillInfo.substring(0, SIMPLE_INFO_LENGTH) + "…" : mSkillInfo;
        // The full text and a hidden more link are the starting state before the expand listener
        // is triggered below.
        mIntroTv.setText(mSkillInfo);
        mIntroMoreTv.setVisibility(View.GONE);
        if (mExpandable) {
            // 先显示收起的介绍
            mIntroTv.performClick();
        }
        String helpUrl = bean.getSkill_sh_company_url();
        // Without a help URL the help view keeps its layout visibility and gets no listener.
        if (!TextUtils.isEmpty(helpUrl)) {
            mHelpTv.setVisibility(View.VISIBLE);
            mHelpTv.setOnClickListener(new HelpClickListener(this, helpUrl));
        }
    }

    @Override
    public void onResume(Activity activity) {
        // 绑定状态可能在登录页或别的页面改变
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getBindStatus", new PlantFormAuthType(getPlatformId()),
                new ContentCallBack<String>() {
                    @Override
                    public void onSucceed(String content) {
                        // The reply is parsed as a JSON object whose is_bind value 1 means bound;
                        // any other number counts as unbound, and a missing field throws.
                        mBound = new JsonParser().parse(content).getAsJsonObject().get("is_bind").getAsInt() == 1;
                        updateBindView();
                    }

                    // A failed status request leaves mBound and the views unchanged.
                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    final String getPlatformId() {
        // Platform id of this page's skill, compared as a string against the Midea platform
        // constants.
        return mSkill.getOvs_platform_id();
    }

    private boolean isMidea() {
        String platformId = getPlatformId();
        // Both constants are turned into strings because the id arrives as a string.
        return String.valueOf(SmartHomeCommon.PLATFORM_MIDEA_API).equals(platformId)
                || String.valueOf(SmartHomeCommon.PLATFORM_SMART_MIDEA_API).equals(platformId);
    }

    private void updateBindView() {
        // Bound shows 查看设备 with logout visible; unbound shows 绑定账号 with logout hidden.
        mConnectTv.setText(mBound ? "查看设备" : "绑定账号");
        mLogoutTv.setVisibility(mBound ? View.VISIBLE : View.GONE);
        // 绑定美的之后可以在美的的两个平台之间切换
        mSwitchPlatformTv.setVisibility(mBound && isMidea() ? View.VISIBLE : View.GONE);
    }

    /**
     * 已绑定时打开设备, 否则先登录平台
     */
    protected void connectDevice(Activity activity) {
        if (mBound) {
            onPlatformBound(activity, getPlatformId(), mSkill.getSkill_type());
        } else {
            // runOnUiThread runs the runnable at once when already on the UI thread and queues it
            // otherwise.
            activity.runOnUiThread(new GoLoginRunnable(this, activity));
        }
    }

    /**
     * 美的的平台用账号密码登录, 其余平台先看引导再授权
     */
    protected void goLogin(Activity activity) {
        if (isMidea()) {
            SmartHomeLoginFragment.start(activity, activity.getString(R.string.midea_login), mSkill);
        } else {
            SmartHomeGuideFragment.start(activity, mSkill);
        }
    }

    void showLogoutDialog(Activity activity) {
        // Confirm triggers unbind; cancel is given no listener.
        DialogUtil.createAlertDialog(activity, "解除绑定", "解除绑定后将不能用音箱控制" + mSkill.getSkill_name() + "的设备",
                "取消", null, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbind();
                    }
                }).show();
    }

    private void unbind() {
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/platformUnbind", new PlantFormAuthType(getPlatformId()),
                new ContentCallBack<String>() {
                    @Override
                    public void onSucceed(String content) {
                        // On success the state is reset locally without asking the server again,
                        // and RefreshDeviceList asks device lists to reload.
                        mBound = false;
                        updateBindView();
                        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
                        ToastUtil.showToast("已解除绑定");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The server message is shown and the bind state is left as it was.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(EventTag.FinishBrandDetail event) {
        // onPlatformBound posts this event when the skill type is not SKILL_BL, so opening the
        // device list also closes the page hosting this skill.
        mActivity.finish();
    }

    /**
     * 平台绑定之后: 博联的红外设备先去选择类型, 其余平台直接看设备列表
     */
    public static void onPlatformBound(Activity activity, String platformId, int skillType) {
        // Static, so it can be called without a skill instance; only the non-SKILL_BL branch
        // closes the brand pages.
        if (skillType == SmartHomeCommon.SKILL_BL) {
            BLDeviceListFragment.start(activity, platformId);
        } else {
            SmartHomeDeviceListFragment.startDeviceList(activity);
            // The brand list and brand detail pages are told to finish after the device list has
            // been started.
            EventBus.getDefault().post(new EventTag.FinishBrandList());
            EventBus.getDefault().post(new EventTag.FinishBrandDetail());
        }
    }
}

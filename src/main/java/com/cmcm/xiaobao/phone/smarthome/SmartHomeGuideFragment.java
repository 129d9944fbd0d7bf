/*
 * Guides the user through binding a smart-home platform. It loads the guide steps for the platform
 * id and lists them as bold titles with text below. The first guide that carries a package name
 * becomes guideBean. If that app can be launched and skipAppLaunch is false, the next button
 * offers to open the app; otherwise it offers to authorize. Authorization goes through
 * PlatformLoginManager, and binding then calls the bind endpoint and finishes the activity.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeGuideBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.plantform.PlatformLoginManager;

import java.util.List;

/**
 * 绑定平台的引导: 先在平台自己的 App 中添加设备, 再授权音箱控制这些设备
 */
public class SmartHomeGuideFragment extends BaseFragment {
    /**
     * The first guide with a non-empty package name, or null. It is reset on every showGuide call.
     */
    SmartHomeGuideBean guideBean;
    /**
     * 已经打开过平台 App 或选择了直接授权, 之后点击按钮直接授权
     */
    boolean skipAppLaunch;
    /**
     * Read from the intent. Both the guide request and the bind request send it.
     */
    private String platformId;
    private int skillType;
    private LinearLayout guideLayout;
    private TextView nextView;

    public static void start(Activity activity, SkillListBean.DataBean skill) {
        Intent intent = ContainsFragmentActivity.getStartIntent(activity, SmartHomeGuideFragment.class, skill.getSkill_name());
        intent.putExtra("platform_id", skill.getOvs_platform_id());
        intent.putExtra("skill_type", skill.getSkill_type());
        activity.startActivity(intent);
    }

    /**
     * Static forwarders to private methods, for the helper classes in this package, such as the
     * listeners created here.
     */
    static boolean isAppInstalled(SmartHomeGuideFragment fragment) {
        return fragment.isAppInstalled();
    }

    static void bindPlatform(SmartHomeGuideFragment fragment) {
        fragment.bindPlatform();
    }

    static void startAuthorize(SmartHomeGuideFragment fragment, boolean skipApp) {
        fragment.startAuthorize(skipApp);
    }

    static void launchApp(SmartHomeGuideFragment fragment, String packageName) {
        fragment.launchApp(packageName);
    }

    static void showGuide(SmartHomeGuideFragment fragment, List<SmartHomeGuideBean> guides) {
        fragment.showGuide(guides);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_guide_fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        platformId = bundle.getString("platform_id");
        // getInt gives 0 when the extra is absent.
        skillType = bundle.getInt("skill_type");
    }

    @Override
    protected void initView() {
        guideLayout = findViewById(R.id.ll_guide);
        nextView = findViewById(R.id.tv_next);
        nextView.setOnClickListener(new GuideClickListener(this));
        initLoadingHelper(R.id.sv_guide);
    }

    @Override
    protected void loadData() {
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getPlatformGuide", new PlantFormAuthType(platformId),
                new GuideContentCallBack(this));
    }

    private void showGuide(List<SmartHomeGuideBean> guides) {
        // Clearing the views and guideBean first means a reload replaces the list instead of
        // appending to it, and the app choice is worked out again.
        guideLayout.removeAllViews();
        guideBean = null;
        if (guides != null) {
            for (SmartHomeGuideBean guide : guides) {
                TextView title = new TextView(mActivity);
                title.setText(guide.title);
                title.setTypeface(null, Typeface.BOLD);
                guideLayout.addView(title);
                TextView content = new TextView(mActivity);
                content.setText(guide.content);
                guideLayout.addView(content);
                // Only the first match is kept. For example, guides A (no package), B (package x)
                // and C (package y) make guideBean B.
                if (guideBean == null && !TextUtils.isEmpty(guide.package_name)) {
                    guideBean = guide;
                }
            }
        }
        updateNextText();
        showContentView();
    }

    private void updateNextText() {
        // The app label needs both conditions. For example, with the app installed but
        // skipAppLaunch true, the button shows the authorize label.
        nextView.setText(isAppInstalled() && !skipAppLaunch ? "打开App添加设备" : "去授权");
    }

    private boolean isAppInstalled() {
        // A non-null launch intent from the package manager is taken to mean the app is installed
        // and launchable. No guide, an empty package name, or no launcher entry all count as not
        // installed.
        return guideBean != null && !TextUtils.isEmpty(guideBean.package_name)
                && mActivity.getPackageManager().getLaunchIntentForPackage(guideBean.package_name) != null;
    }

    private void launchApp(String packageName) {
        // Callers should check isAppInstalled first, so that getLaunchIntentForPackage returns an
        // intent here.
        startActivity(mActivity.getPackageManager().getLaunchIntentForPackage(packageName));
        // 从平台 App 回来后直接授权
        skipAppLaunch = true;
        updateNextText();
    }

    private void startAuthorize(boolean skipApp) {
        // Stored before the login starts. The button label is not refreshed here and only changes
        // on the next updateNextText call.
        skipAppLaunch = skipApp;
        PlatformLoginManager.login(mActivity, platformId, new LoginResponseListener(this));
    }

    /**
     * 授权成功后在云端绑定平台
     */
    private void bindPlatform() {
        // On success, the bound platform and skill type are reported and the host activity closes.
        // On failure, the server message is shown as a toast and the screen stays open.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/platformBind", new PlantFormAuthType(platformId),
                new ContentCallBack<String>() {
                    @Override
                    public void onSucceed(String content) {
                        BaseSmartHomeSkill.onPlatformBound(mActivity, platformId, skillType);
                        mActivity.finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}

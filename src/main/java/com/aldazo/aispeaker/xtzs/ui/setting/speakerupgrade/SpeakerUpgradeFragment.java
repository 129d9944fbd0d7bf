/*
 * Shows the controlled speaker's app and system versions, then asks OrionClient for update info in
 * loadData. The answer leads to one of two states. With a new version, the page shows its title
 * and id and an upgrade button. Otherwise it shows the up-to-date text and hides the button.
 * Either way a sticky SpeakerUpgradeEvent is posted. Pressing upgrade marks UpgradeStatusHolder as
 * upgrading and opens the info's h5_link in a web view.
 */
package com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.push.SpeakerUpgradeEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.manager.UpgradeStatusHolder;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 音箱升级：显示当前版本，检查新版本；有新版本时由升级说明页完成升级
 */
public class SpeakerUpgradeFragment extends BaseFragment {
    private TextView titleView;
    private TextView messageView;
    private View upgradeButton;
    private SpeakerUpdateInfo upgradeInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speaker_upgrade;
    }

    @Override
    protected void initView() {
        // Without a controlled speaker the version fields keep their layout text; the update check
        // still runs.
        SpeakerInfo speakerInfo = AccountStore.getControlSpeaker();
        if (speakerInfo != null) {
            ((TextView) findViewById(R.id.device_upgrade_speaker_version)).setText(speakerInfo.appVersion);
            ((TextView) findViewById(R.id.device_upgrade_osversion)).setText(speakerInfo.sysVersion);
        }
        titleView = findViewById(R.id.tv_upgrade_title);
        messageView = findViewById(R.id.tv_upgrade_msg);
        upgradeButton = findViewById(R.id.btn_upgrade);
        upgradeButton.setOnClickListener(v -> startUpgrade());
        // ll_upgrade is the area the loading helper switches between content and retry views in
        // loadData's callbacks.
        initLoadingHelper(R.id.ll_upgrade);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        OrionClient.getInstance().getUpdataH5(new JsonXYCallback<SpeakerUpdateInfo>() {
            @Override
            public void onSucceed(SpeakerUpdateInfo info) {
                showContentView();
                showUpgradeInfo(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(msg);
                showRetryView();
            }
        });
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void showUpgradeInfo(SpeakerUpdateInfo info) {
        // A new version counts only when info exists and has a non-empty id; an info whose id is
        // "" counts as up to date.
        boolean hasNewVersion = info != null && !TextUtils.isEmpty(info.id);
        upgradeInfo = hasNewVersion ? info : null;
        // Sticky, so subscribers that register later still get the latest result, including null
        // when there is no update.
        EventBus.getDefault().postSticky(new SpeakerUpgradeEvent(hasNewVersion ? info : null));
        if (hasNewVersion) {
            titleView.setText(info.title);
            messageView.setText(getString(R.string.upgrade_new_version, info.id));
            upgradeButton.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(R.string.upgrade_latest_version);
            messageView.setText("");
            upgradeButton.setVisibility(View.GONE);
        }
    }

    private void startUpgrade() {
        // Ignores clicks while no new version is known.
        if (upgradeInfo == null) {
            return;
        }
        // Marks the upgrade as started before leaving, so a later check that reports no new
        // version counts as success.
        UpgradeStatusHolder.updateStatus(upgradeInfo, true);
        BaseWebViewFragment.startWebViewActivity(mActivity, upgradeInfo.title, upgradeInfo.h5_link);
    }
}

/*
 * Tracks whether an upgrade has started and whether it finished, using two static flags guarded by
 * the class lock. Each updateStatus call derives success from the previous upgrading flag. For
 * example, a call with a new version and upgrading=true sets upgrading. A later call with null
 * info then sets upgradeSuccess to true and clears upgrading. Once set, upgrading survives calls
 * with upgrading=false until no new version is reported.
 */
package com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.manager;

import android.text.TextUtils;

import com.sdk.orion.bean.SpeakerUpdateInfo;

/**
 * 当前音箱的升级状态：已开始升级的音箱报告已无新版本，即为升级成功
 */
public class UpgradeStatusHolder {
    private static boolean upgrading;
    private static boolean upgradeSuccess;

    /**
     * @param info      音箱的升级信息，没有新版本时为 null 或不带 id
     * @param upgrading 是否已开始升级到这个版本
     */
    public static synchronized void updateStatus(SpeakerUpdateInfo info, boolean upgrading) {
        boolean hasNewVersion = info != null && !TextUtils.isEmpty(info.id);
        upgradeSuccess = UpgradeStatusHolder.upgrading && !hasNewVersion;
        UpgradeStatusHolder.upgrading = hasNewVersion && (upgrading || UpgradeStatusHolder.upgrading);
    }

    public static synchronized boolean isUpgradeSuccess() {
        return upgradeSuccess;
    }
}
